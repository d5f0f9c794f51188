/*
 * Packages the playback controller and three subject-placement state holders into a no-argument
 * callback that forwards them unchanged to cancelSubject.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.SubjectPlacementRecord

internal class CancelSubjectAction(
    private val controller: PlaybackController,
    private val subjectDraft: MutableState<SubjectPlacementRecord?>,
    private val position: MutableState<Double>,
    private val subjectPlacement: MutableState<SubjectPlacementRecord?>,
) : () -> Unit {
    /**
     * The holders themselves are passed, not snapshots of their values, so each call works on the
     * current state.
     */
    override fun invoke() {
        cancelSubject(
            controller = controller,
            subjectDraft = subjectDraft,
            position = position,
            subjectPlacement = subjectPlacement,
        )
    }
}
