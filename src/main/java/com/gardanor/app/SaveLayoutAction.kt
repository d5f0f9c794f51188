/*
 * Captures what saveLayout needs and exposes it as a (LayoutItemRecord) -> Unit, so a caller
 * passes just the edited layout. It carries the same editor state as DeleteLayoutAction, minus
 * selectedLayoutId, plus the full layoutItems holder and a scrubOrigin array. The state holders
 * are shared references, so anything saveLayout writes through them is seen by every composable
 * reading the same state.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * scrubOrigin is a plain array, not Compose state. saveLayout receives the very same array object,
 * so writes to its elements are shared with every other holder of that array but trigger no
 * recomposition.
 */
internal class SaveLayoutAction(
    private val busyLabel: MutableState<String?>,
    private val aiBusy: MutableState<Boolean>,
    private val layoutItems: MutableState<List<LayoutItemRecord>>,
    private val layoutSettings: MutableState<LayoutItemRecord?>,
    private val position: MutableState<Double>,
    private val duration: Double,
    private val scrubOrigin: Array<Double?>,
    private val controller: PlaybackController,
    private val projectId: String,
    private val editorScope: CoroutineScope,
    private val session: MutableState<EditorSession?>,
    private val notice: MutableState<String?>,
    private val error: MutableState<String?>,
    private val snapshot: MutableState<TimelineSnapshot?>,
    private val saves: SaveTracker,
    private val overlayRevision: MutableState<Int>,
    private val canUndo: MutableState<Boolean>,
    private val canRedo: MutableState<Boolean>,
    private val selectedClipId: MutableState<String?>,
    private val transcript: MutableState<TranscriptRecord?>,
    private val selectedWords: MutableState<Set<String>>,
) : (LayoutItemRecord) -> Unit {
    /**
     * Arguments are passed by name, so their order differs from the constructor's without being
     * mixed up. layout is the only value that changes between calls.
     */
    override fun invoke(layout: LayoutItemRecord) {
        saveLayout(
            busyLabel = busyLabel,
            aiBusy = aiBusy,
            layoutItems = layoutItems,
            layoutSettings = layoutSettings,
            position = position,
            duration = duration,
            scrubOrigin = scrubOrigin,
            controller = controller,
            projectId = projectId,
            editorScope = editorScope,
            session = session,
            notice = notice,
            error = error,
            snapshot = snapshot,
            saves = saves,
            overlayRevision = overlayRevision,
            canUndo = canUndo,
            canRedo = canRedo,
            selectedClipId = selectedClipId,
            transcript = transcript,
            selectedWords = selectedWords,
            layout = layout,
        )
    }
}
