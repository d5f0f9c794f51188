/*
 * Runs a transcription on the editor session in the background and folds the result into the
 * shared editor state. Each call first checks for a live session and an idle editor, claims
 * busyLabel and tracks the start, then launches on editorScope. The session calls run on
 * Dispatchers.Default, while the state writes happen back in editorScope's context. busyLabel is
 * released in finally whether the run succeeds, fails or is cancelled, so later edits and
 * transcriptions are unblocked.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TranscriptRecord

/**
 * Transcribes the project's video sound in [language] (null = automatic detection; by default the
 * panel's current choice). The new transcript replaces the old one (undoable) and clears the word
 * selection. Started from the subtitles panel, it turns subtitles on; when neither the transcript
 * nor the subtitles panel is showing any more, the transcript panel opens to show the words.
 */
internal fun transcribe(
    controller: PlaybackController?,
    projectId: String,
    duration: Double,
    editorScope: CoroutineScope,
    transcriptionLanguage: MutableState<String?>,
    session: MutableState<EditorSession?>,
    busyLabel: MutableState<String?>,
    transcriptionError: MutableState<String?>,
    error: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    showSubtitles: MutableState<Boolean>,
    showAiEditor: MutableState<Boolean>,
    showSounds: MutableState<Boolean>,
    showTranscript: MutableState<Boolean>,
    overlayRevision: MutableState<Int>,
    selectedWords: MutableState<Set<String>>,
    notice: MutableState<String?>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    subtitlesEnabled: MutableState<Boolean>,
    aiExpanded: MutableState<Boolean>,
    language: String? = transcriptionLanguage.value,
) {
    val active = session.value ?: return
    // Only one busy operation runs at a time: a set busy label makes this call a no-op, and no
    // event is tracked.
    if (busyLabel.value != null) return
    controller?.pause()
    busyLabel.value = tr("Transcribing…")
    transcriptionError.value = null
    val properties = mapOf("project_id" to projectId, "language" to (language ?: "auto"), "duration" to duration)
    trackProductEvent(ProductEvent.TRANSCRIPTION_STARTED, properties)
    editorScope.launch {
        try {
            val result = withContext(Dispatchers.Default) { active.transcribe(language) }
            // The subtitles panel is checked after the transcription returns, so its state at
            // completion decides whether subtitles turn on.
            val fromSubtitles = showSubtitles.value
            if (fromSubtitles && !subtitlesEnabled.value) {
                withContext(Dispatchers.Default) { active.setSubtitlesEnabled(true) }
                subtitlesEnabled.value = true
                trackProductEvent(ProductEvent.SUBTITLE_GENERATED, mapOf("project_id" to projectId, "words" to result.words.size))
            }
            transcript.value = result
            selectedWords.value = emptySet()
            canUndo.value = active.canUndo()
            canRedo.value = active.canRedo()
            // The transcript panel is opened only when the run did not end in the subtitles panel
            // and the transcript is not already showing; the other side panels and aiExpanded are
            // closed first.
            if (!fromSubtitles && !showTranscript.value) {
                showAiEditor.value = false
                showSounds.value = false
                aiExpanded.value = false
                showTranscript.value = true
            }
            // The preview reads the new subtitle cues on the next sync.
            overlayRevision.value += 1
            notice.value = trf("Transcribed %lld words from the video timeline", result.words.size)
            trackProductEvent(ProductEvent.TRANSCRIPTION_COMPLETED, properties + ("words" to result.words.size))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            // A failure without a message falls back to a fixed hint about the connection.
            val message = failure.message ?: tr("Transcription failed. Check your connection and retry.")
            transcriptionError.value = message
            // The transcript panel shows its own error; elsewhere the editor's error line does.
            if (!showTranscript.value) error.value = message
            trackProductEvent(ProductEvent.TRANSCRIPTION_FAILED, properties + analyticsError(failure))
        } finally {
            busyLabel.value = null
        }
    }
}
