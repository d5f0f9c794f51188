/*
 * Bundles everything commitSubject needs into a no-argument callback object, so UI code can hold
 * and invoke it without repeating eighteen arguments. Most fields are Compose state holders passed
 * as references, so commitSubject can both read the subject draft and update shared editor state
 * such as notices, errors, the snapshot, undo and redo flags and selection. projectId and duration
 * are plain values fixed when the action is built.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

internal class CommitSubjectAction(
    private val subjectDraft: MutableState<SubjectPlacementRecord?>,
    private val controller: PlaybackController,
    private val projectId: String,
    private val duration: Double,
    private val editorScope: CoroutineScope,
    private val session: MutableState<EditorSession?>,
    private val busyLabel: MutableState<String?>,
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
) : () -> Unit {
    /**
     * Nothing is cached between calls: every invocation hands over the same holders, so it works
     * on whatever they contain at that moment.
     */
    override fun invoke() {
        commitSubject(
            subjectDraft = subjectDraft,
            controller = controller,
            projectId = projectId,
            duration = duration,
            editorScope = editorScope,
            session = session,
            busyLabel = busyLabel,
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
        )
    }
}
