/*
 * Holds a clip id and its new audio settings, and passes both to updateAudioClip, returning that
 * call's outcome.
 */
package com.gardanor.app

import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal class UpdateAudioClipAction(
    private val id: String,
    private val next: AudioClipSettingsRecord,
) : suspend (EditorSession) -> EditOutcome {
    override suspend fun invoke(active: EditorSession): EditOutcome =
        active.updateAudioClip(id, next)
}
