/*
 * Shows a dialog that drives a voice recorder and, when it stops, inserts the recording into the
 * timeline as an undoable edit through runEdit. The playhead read on each composition fixes both
 * the insert point and the recording limit. A coroutine keyed on the recorder's recording flag
 * refreshes the elapsed time every 100 ms and calls finish once the limit is reached. finish hands
 * the file path to runEdit, discard cancels the recorder, and both close the dialog by clearing
 * showRecord.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * The voice-record modal: records from the microphone (only once Record is pressed), stops at the
 * remaining video length or 10 minutes, and adds the recording at the playhead via [runEdit].
 */
@Composable
internal fun VoiceRecordModal(
    videoDuration: Double,
    showRecord: MutableState<Boolean>,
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
    // Last recorder error message; Record clears it so an old failure does not linger.
    var failure by remember { mutableStateOf<String?>(null) }
    val recorder = rememberVoiceRecorder { message ->
        failure = message
        trackProductEvent(ProductEvent.VOICE_RECORDING_FAILED, mapOf("error_message" to message))
    }
    var elapsed by remember { mutableStateOf(0.0) }
    // Example: with a 700 s video, a playhead at 30 s gives limit 600 (capped), 695 s gives 5, and
    // a playhead at or past the end gives 0 or less, which disables Record.
    val at = position.value
    val limit = (videoDuration - at).coerceAtMost(600.0)
    LaunchedEffect(Unit) { trackProductEvent(ProductEvent.VOICE_RECORDING_MODAL_OPENED) }

    fun finish() {
        // A null from stop means there is no file: the dialog stays open and no edit runs.
        val path = recorder.stop() ?: return
        trackProductEvent(ProductEvent.VOICE_RECORDING_COMPLETED, mapOf("duration" to elapsed))
        showRecord.value = false
        // The closure uses the at captured in the composition that defined this finish, so the
        // clip goes where the playhead stood then.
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
            ProductEvent.VOICE_RECORDING_ADDED,
            "Adding voice-over…",
            mapOf("duration" to elapsed),
        ) { active ->
            active.addVoiceClip(path, at)
        }
    }

    fun discard() {
        // Logs a discard only when something was being recorded; cancel runs either way.
        if (recorder.recording) trackProductEvent(ProductEvent.VOICE_RECORDING_DISCARDED)
        recorder.cancel()
        showRecord.value = false
    }

    // A change of the recording flag cancels the previous loop; when the flag is false this run
    // exits at once.
    LaunchedEffect(recorder.recording) {
        if (!recorder.recording) return@LaunchedEffect
        val started = System.nanoTime()
        while (recorder.recording) {
            // nanoTime is monotonic, so wall-clock changes do not shift the limit; 2.5e9 ns
            // elapsed gives 2.5 s.
            elapsed = (System.nanoTime() - started) / 1e9
            // limit and finish here come from the composition that launched this loop, that is
            // from when recording began.
            if (elapsed >= limit) finish() else delay(100)
        }
    }

    // Dismissing the dialog from outside it is handled exactly like Cancel.
    Dialog(onDismissRequest = ::discard, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = BlitzColors.DialogBackground,
            modifier = Modifier.widthIn(max = 480.dp).fillMaxWidth(0.9f),
        ) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(tr("Record voice-over"), style = MaterialTheme.typography.titleLarge, color = BlitzColors.TextPrimary)
                Text(tr("Microphone recording starts only when you press Record."), color = BlitzColors.TextSecondary)
                Text(
                    tr("Stops at the remaining video length, up to 10 minutes. Added at the playhead.") + " " + formatSeconds(at),
                    style = MaterialTheme.typography.bodySmall,
                    color = BlitzColors.TextSecondary,
                )
                if (recorder.recording) {
                    Text(trf("Recording · %@", formatSeconds(elapsed)), color = BlitzColors.Playhead, style = MaterialTheme.typography.titleMedium)
                }
                failure?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                // 0.1 s is the smallest remaining span that allows recording; the Record button
                // uses the same bound.
                if (limit <= 0.1) {
                    Text(tr("Move the playhead inside the video to add a sound."), color = MaterialTheme.colorScheme.error)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = ::discard) { Text(tr("Cancel")) }
                    if (recorder.recording) {
                        Button(onClick = ::finish) { Text(tr("Stop and add")) }
                    } else {
                        // If start leaves recording false, the started event is not logged. The
                        // button is also disabled while busyLabel shows another edit in progress.
                        Button(
                            onClick = {
                                failure = null
                                elapsed = 0.0
                                recorder.start()
                                if (recorder.recording) trackProductEvent(ProductEvent.VOICE_RECORDING_STARTED)
                            },
                            enabled = limit > 0.1 && busyLabel.value == null,
                        ) { Text(tr("Record")) }
                    }
                }
            }
        }
    }
}
