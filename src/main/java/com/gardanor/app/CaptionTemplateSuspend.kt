/*
 * Applies the held caption template id to a given editor session and returns the resulting
 * subtitle style.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord

private class CaptionTemplateSuspend(
    private val id: String,
) {
    suspend operator fun invoke(session: EditorSession): SubtitleStyleRecord =
        session.applyCaptionTemplate(id)
}
