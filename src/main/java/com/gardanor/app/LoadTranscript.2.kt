/*
 * Returns the session's transcript, or null when the session has none.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession
import uniffi.gardanor.TranscriptRecord

internal suspend fun loadTranscriptSuspending(active: EditorSession): TranscriptRecord? = active.transcript()
