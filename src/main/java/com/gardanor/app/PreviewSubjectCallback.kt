/*
 * Wraps previewSubject in a lambda that captures the controller and three state holders, so
 * callers supply only the chosen subject placement.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.SubjectPlacementRecord

private fun previewSubjectCallback(
    controller: PlaybackController,
    busyLabel: MutableState<String?>,
    subjectDraft: MutableState<SubjectPlacementRecord?>,
    position: MutableState<Double>,
): (SubjectPlacementRecord) -> Unit = { subject ->
    previewSubject(controller, busyLabel, subjectDraft, position, subject)
}
