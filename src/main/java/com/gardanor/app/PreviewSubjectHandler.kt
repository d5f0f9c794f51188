package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.SubjectPlacementRecord

// Binds the editor state to previewSubject as a one-argument callback.
internal fun previewSubjectHandler(
    controller: PlaybackController,
    busyLabel: MutableState<String?>,
    subjectDraft: MutableState<SubjectPlacementRecord?>,
    position: MutableState<Double>,
): (SubjectPlacementRecord) -> Unit = { subject ->
    previewSubject(controller, busyLabel, subjectDraft, position, subject)
}
