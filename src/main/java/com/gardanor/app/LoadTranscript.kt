/*
 * Returns the session's transcript, passing a null result through unchanged.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession
import uniffi.gardanor.TranscriptRecord

fun loadTranscript(opened: EditorSession): TranscriptRecord? = opened.transcript()
