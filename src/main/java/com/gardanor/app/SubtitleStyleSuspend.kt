/*
 * Applies the held subtitle style to a given editor session and returns the record the session
 * gives back.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord

private class SubtitleStyleSuspend(
    private val next: SubtitleStyleRecord,
) {
    suspend operator fun invoke(session: EditorSession): SubtitleStyleRecord =
        session.setSubtitleStyle(next)
}
