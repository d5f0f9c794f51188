/*
 * Applies subtitle style edits one at a time through a shared mutex, and uses an edit revision
 * counter to keep the shown style in step with the stored one.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord

// Style writes reach the session one at a time, in the order they were made.
private val styleWrites = Mutex()

/**
 * Writes a subtitle style change through [block] (on the Default pool). An [optimistic] style is
 * shown at once and kept in pendingStyle until its write is done; the style the session hands back
 * then replaces it, but only for the newest change (subtitleEditRevision), so a slower older write
 * cannot bring back an older look. A failed write shows the session's style again.
 */
internal fun applyStyle(
    pendingStyle: Array<SubtitleStyleRecord?>,
    editorScope: CoroutineScope,
    session: MutableState<EditorSession?>,
    subtitleStyle: MutableState<SubtitleStyleRecord?>,
    saves: SaveTracker,
    subtitleEditRevision: MutableState<Int>,
    error: MutableState<String?>,
    optimistic: SubtitleStyleRecord?,
    block: suspend (EditorSession) -> SubtitleStyleRecord,
) {
    // With no session nothing happens, not even the revision bump.
    val active = session.value ?: return
    val revision = subtitleEditRevision.value + 1
    // The revision is bumped before launching, so an earlier write that is still running finds a
    // newer revision. For example, with changes numbered 5 and 6 where 5 finishes last, 6's style
    // stays shown.
    subtitleEditRevision.value = revision
    if (optimistic != null) {
        pendingStyle[0] = optimistic
        subtitleStyle.value = optimistic
    }
    editorScope.launch {
        try {
            val stored = saves.track { styleWrites.withLock { StyleOnDispatcher(block, active)() } }
            if (subtitleEditRevision.value == revision) {
                pendingStyle[0] = null
                subtitleStyle.value = stored
            }
            // Sent after every successful write, including one whose result was dropped as
            // outdated; a style with no template id is reported as custom.
            trackProductEvent(ProductEvent.SUBTITLE_EDITED, mapOf("template" to (stored.appliedTemplateId ?: "custom")))
        } catch (cancelled: CancellationException) {
            // Cancellation is rethrown so it is not handled as a failed write.
            throw cancelled
        } catch (failure: Exception) {
            if (subtitleEditRevision.value == revision) {
                pendingStyle[0] = null
                // Rereads the session's style; if that also fails, the style on screen stays.
                subtitleStyle.value = runCatching {
                    withContext(Dispatchers.Default) { active.subtitleStyle() }
                }.getOrDefault(subtitleStyle.value)
            }
            // The error is shown even for an outdated write.
            error.value = tr("Could not change the subtitle style")
        }
    }
}
