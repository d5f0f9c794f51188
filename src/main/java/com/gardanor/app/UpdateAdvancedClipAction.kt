/*
 * Holds a clip id and the advanced record to store for it, and passes both to updateAdvancedClip,
 * returning that call's outcome.
 */
package com.gardanor.app

import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal class UpdateAdvancedClipAction(
    private val id: String,
    private val next: AdvancedClipRecord,
) : suspend (EditorSession) -> EditOutcome {
    override suspend fun invoke(active: EditorSession): EditOutcome =
        active.updateAdvancedClip(id, next)
}
