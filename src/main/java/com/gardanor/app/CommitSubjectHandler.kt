package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

// Binds the editor state to commitSubject as a no-argument callback.
internal fun commitSubjectHandler(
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
): () -> Unit = {
    commitSubject(
        subjectDraft, controller, projectId, duration,
        editorScope, session, busyLabel, notice, error,
        snapshot, position, saves, overlayRevision, canUndo,
        canRedo, selectedClipId, transcript, selectedWords,
    )
}
