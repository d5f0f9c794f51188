/*
 * Turns a deleteLayout call into a (LayoutItemRecord) -> Unit callback. The editor state holders,
 * playback controller, coroutine scope and save tracker are captured once, and only the layout to
 * delete arrives with each call. Because the class implements that plain function type, an
 * instance can be handed to any parameter expecting it.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * Twenty fields. These are the set CommitSubjectAction carries without subjectDraft, plus aiBusy,
 * layoutSettings and selectedLayoutId.
 */
internal class DeleteLayoutAction(
    private val busyLabel: MutableState<String?>,
    private val aiBusy: MutableState<Boolean>,
    private val layoutSettings: MutableState<LayoutItemRecord?>,
    private val selectedLayoutId: MutableState<String?>,
    private val controller: PlaybackController,
    private val projectId: String,
    private val duration: Double,
    private val editorScope: CoroutineScope,
    private val session: MutableState<EditorSession?>,
    private val notice: MutableState<String?>,
    private val error: MutableState<String?>,
    private val snapshot: MutableState<TimelineSnapshot?>,
    private val position: MutableState<Double>,
    private val saves: SaveTracker,
    private val overlayRevision: MutableState<Int>,
    private val canUndo: MutableState<Boolean>,
    private val canRedo: MutableState<Boolean>,
    private val selectedClipId: MutableState<String?>,
    private val transcript: MutableState<TranscriptRecord?>,
    private val selectedWords: MutableState<Set<String>>,
) : (LayoutItemRecord) -> Unit {
    /**
     * The layout is forwarded together with the captured holders. projectId and duration stay the
     * values given at construction, so a changed project length needs a fresh instance.
     */
    override fun invoke(layout: LayoutItemRecord) {
        deleteLayout(
            busyLabel = busyLabel,
            aiBusy = aiBusy,
            layoutSettings = layoutSettings,
            selectedLayoutId = selectedLayoutId,
            controller = controller,
            projectId = projectId,
            duration = duration,
            editorScope = editorScope,
            session = session,
            notice = notice,
            error = error,
            snapshot = snapshot,
            position = position,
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
