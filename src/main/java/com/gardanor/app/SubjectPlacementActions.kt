/*
 * Carries a subject placement draft between the preview and the editor session. previewSubject
 * stores the dragged placement as the draft and shows it, commitSubject takes that draft and saves
 * it through runEdit, and cancelSubject discards it and restores the saved placement. All three
 * share subjectDraft, so only a placement previewed since the last commit or cancel gets saved. A
 * set busyLabel keeps new drags from becoming drafts.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * Shows a dragged subject placement on the preview and keeps it as the draft to commit. While an
 * edit is running the draft is dropped instead, so the next commit only cancels the preview.
 */
internal fun previewSubject(
    controller: PlaybackController,
    busyLabel: MutableState<String?>,
    subjectDraft: MutableState<SubjectPlacementRecord?>,
    position: MutableState<Double>,
    subject: SubjectPlacementRecord,
) {
    if (busyLabel.value != null) {
        subjectDraft.value = null
    } else {
        subjectDraft.value = subject
        // The preview is drawn for the current playhead time.
        controller.previewSubject(position.value, subject)
    }
}

/**
 * Saves the draft placement as an edit. The draft is read and cleared first, so a second commit
 * finds none and only ends the live preview.
 */
internal fun commitSubject(
    subjectDraft: MutableState<SubjectPlacementRecord?>,
    controller: PlaybackController,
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
) {
    val draft = subjectDraft.value
    subjectDraft.value = null
    if (draft == null) {
        controller.cancelSubjectPlacementPreview()
    } else {
        // All the shared editor state is passed through to runEdit, which hands the session in as
        // active. The block captures the local draft rather than subjectDraft, which is already
        // cleared by then, so a newer drag made meanwhile does not change what this edit saves.
        runEdit(
            controller,
            projectId,
            duration,
            editorScope,
            session,
            busyLabel,
            notice,
            error,
            snapshot,
            position,
            saves,
            overlayRevision,
            canUndo,
            canRedo,
            selectedClipId,
            transcript,
            selectedWords,
            ProductEvent.SUBJECT_PLACEMENT_APPLIED,
            "Updating subject…",
        ) { active ->
            active.setBackgroundSubjectPlacement(draft)
        }
    }
}

/**
 * Drops the draft and shows the saved placement again; with none saved, the live preview just
 * ends.
 */
internal fun cancelSubject(
    controller: PlaybackController,
    subjectDraft: MutableState<SubjectPlacementRecord?>,
    position: MutableState<Double>,
    subjectPlacement: MutableState<SubjectPlacementRecord?>,
) {
    subjectDraft.value = null
    val saved = subjectPlacement.value
    // With a saved placement, the preview is redrawn from it at the playhead in place of the
    // discarded draft.
    if (saved != null) controller.previewSubject(position.value, saved) else controller.cancelSubjectPlacementPreview()
}
