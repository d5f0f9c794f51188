/*
 * Pairs a session with a style-writing function and gives back a no-argument suspend call that
 * runs it off the caller's thread and returns the new style record.
 */
package com.gardanor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord

// Runs one style write on the default dispatcher.
internal class StyleOnDispatcher(
    private val block: suspend (EditorSession) -> SubtitleStyleRecord,
    private val active: EditorSession,
) : suspend () -> SubtitleStyleRecord {
    override suspend fun invoke(): SubtitleStyleRecord =
        withContext(Dispatchers.Default) { block(active) }
}
