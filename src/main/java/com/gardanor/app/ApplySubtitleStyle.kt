/*
 * Applies a subtitle style through the session and returns the record the session gives back.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord

private suspend fun applySubtitleStyle(
    session: EditorSession,
    next: SubtitleStyleRecord,
): SubtitleStyleRecord = session.setSubtitleStyle(next)
