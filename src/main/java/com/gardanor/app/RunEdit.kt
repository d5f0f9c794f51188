package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * The edit pipeline of the editor screen: one edit at a time under [label], the block on the
 * Default pool through runEditOnDefault and counted by [saves], then the outcome applied to the
 * editor state, the preview reloaded and the frame under the playhead shown again.
 */
internal fun runEdit(
    controller: PlaybackController?,
    projectId: String,
    duration: Double,
    editorScope: CoroutineScope,
    session: MutableState<EditorSession?>,
    busyLabel: MutableState<String?>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    snapshot: MutableState<TimelineSnapshot?>,
    position: MutableState<Double>,
    saves: SaveTracker,
    overlayRevision: MutableState<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    selectedWords: MutableState<Set<String>>,
    event: ProductEvent,
    label: String,
    properties: Map<String, Any> = emptyMap(),
    onEdited: () -> Unit = {},
    block: suspend (EditorSession) -> EditOutcome,
) {
    val active = session.value ?: return
    if (busyLabel.value != null) return
    controller?.pause()
    busyLabel.value = label
    error.value = null
    editorScope.launch {
        try {
            val outcome = saves.track { runEditOnDefault(block, active) }
            // Word ids and timings follow the cut, so a loaded transcript is read again.
            val reloadedTranscript = if (transcript.value != null) withContext(Dispatchers.Default) { active.transcript() } else null
            val timeline = outcome.timeline
            snapshot.value = timeline
            canUndo.value = outcome.canUndo
            canRedo.value = outcome.canRedo
            if (reloadedTranscript != null) {
                transcript.value = reloadedTranscript
                val kept = reloadedTranscript.words.map { it.id }.toSet()
                selectedWords.value = selectedWords.value.filterTo(mutableSetOf()) { it in kept }
            }
            if (timeline.tracks.none { track -> track.clips.any { it.id == selectedClipId.value } }) selectedClipId.value = null
            overlayRevision.value += 1
            notice.value = outcome.message.ifBlank { null }
            trackProductEvent(event, properties + ("project_id" to projectId))
            position.value = position.value.coerceIn(0.0, timeline.duration.coerceAtLeast(0.0))
            controller?.let {
                withContext(Dispatchers.Default) { reloadPreviewProject(it.preview) }
                it.seekExact(position.value)
            }
            onEdited()
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            error.value = failure.message ?: "$label failed"
            trackProductEvent(ProductEvent.EDIT_FAILED, mapOf("action" to event.mixpanelName, "project_id" to projectId) + analyticsError(failure))
        } finally {
            busyLabel.value = null
        }
    }
}
