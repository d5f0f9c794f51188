/*
 * Shows the sound-effect picker over the editor and, when a sound is chosen, inserts it at the
 * playhead through runEdit. runEdit receives every editor state holder that the edit may update,
 * such as the timeline snapshot, undo and redo flags, selection and transcript. Dismissing the
 * picker only clears showSounds. Whether a sound may be played depends on how close the playhead
 * is to the end of the video.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * The sound-effect dialog of the editor panels. Inserts the chosen sound at the current
 * playhead position as an edit via [runEdit].
 */
@Composable
internal fun EditorPanelSoundsContent(
    videoDuration: Double,
    showSounds: MutableState<Boolean>,
    position: MutableState<Double>,
    session: MutableState<EditorSession?>,
    controller: PlaybackController,
    busyLabel: MutableState<String?>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    snapshot: MutableState<TimelineSnapshot?>,
    projectId: String,
    duration: Double,
    editorScope: CoroutineScope,
    saves: SaveTracker,
    overlayRevision: MutableState<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    selectedWords: MutableState<Set<String>>,
) {
    // canPlaySound needs more than 0.1 s of video left after the playhead. With videoDuration
    // 30.0, a position of 29.85 allows it, but 29.95 does not.
    SoundsDialog(
        positionSeconds = position.value,
        canPlaySound = position.value < videoDuration - 0.1,
        onDismiss = { showSounds.value = false },
        onInsert = { soundId ->
            val at = position.value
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
                ProductEvent.SOUND_ADDED,
                "Adding sound…",
                mapOf("sound_id" to soundId),
                ) { active ->
                val msg = active.addSoundEffect(soundId, at, null)
                // The sound goes at the position read when insert was chosen. The outcome carries
                // the refreshed timeline, the current undo and redo availability, and the message
                // returned by addSoundEffect back to runEdit.
                EditOutcome(active.timeline(), active.canUndo(), active.canRedo(), msg)
            }
        },
        true,
    )
}
