/*
 * Renders the subtitles panel for the editor and connects its callbacks to shared Compose state
 * and the editor session. The class holds no state of its own: every value it reads or writes
 * belongs to holders passed in by the caller, so changes made here are seen elsewhere in the
 * editor. Style edits and template picks both go through applyStyle with the same pendingStyle
 * array. The enable toggle calls the session before it updates local state, and transcription is
 * handed to transcribe along with most of the holders.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.TranscriptRecord

/**
 * Takes state holders rather than plain values, so invoke reads current values on each
 * recomposition and callbacks write back into the caller's state.
 */
internal class SubtitlePanelContent(
    private val session: MutableState<EditorSession?>,
    private val pendingStyle: Array<SubtitleStyleRecord?>,
    private val subtitleStyle: MutableState<SubtitleStyleRecord?>,
    private val editorScope: CoroutineScope,
    private val saves: SaveTracker,
    private val subtitleEditRevision: MutableState<Int>,
    private val error: MutableState<String?>,
    private val subtitlesEnabled: MutableState<Boolean>,
    private val projectId: String,
    private val busyLabel: MutableState<String?>,
    private val controller: PlaybackController,
    private val duration: Double,
    private val transcriptionError: MutableState<String?>,
    private val transcript: MutableState<TranscriptRecord?>,
    private val showSubtitles: MutableState<Boolean>,
    private val showAiEditor: MutableState<Boolean>,
    private val showSounds: MutableState<Boolean>,
    private val showTranscript: MutableState<Boolean>,
    private val overlayRevision: MutableState<Int>,
    private val selectedWords: MutableState<Set<String>>,
    private val notice: MutableState<String?>,
    private val canUndo: MutableState<Boolean>,
    private val canRedo: MutableState<Boolean>,
    private val aiExpanded: MutableState<Boolean>,
    private val transcriptionLanguage: MutableState<String?>,
) {
    /**
     * Calling the instance like a function emits the panel, and the .value reads inside make it
     * recompose when those states change.
     */
    @Composable
    operator fun invoke() {
        // The panel counts as transcribing whenever any busy label is set, and hasTranscript turns
        // true once a transcript record exists. On a language change, a null language is stored as
        // an empty setting and reported as auto.
        SubtitlesPanel(
            style = subtitleStyle.value,
            subtitlesEnabled = subtitlesEnabled.value,
            hasTranscript = transcript.value != null,
            transcribing = busyLabel.value != null,
            onChange = { next ->
                applyStyle(pendingStyle, editorScope, session, subtitleStyle, saves,
                    subtitleEditRevision, error, next) { active -> active.setSubtitleStyle(next) }
            },
            onTemplatePick = { id ->
                // No optimistic style is known locally, so the session computes the result.
                applyStyle(pendingStyle, editorScope, session, subtitleStyle, saves,
                    subtitleEditRevision, error, null) { active -> active.applyCaptionTemplate(id) }
            },
            onSubtitlesEnabledChange = { enabled ->
                session.value?.let { s ->
                    editorScope.launch {
                        // With no open session the toggle does nothing. Otherwise local state
                        // changes only after the session call returns, so a failed call leaves the
                        // switch showing its previous value.
                        try {
                            s.setSubtitlesEnabled(enabled)
                            subtitlesEnabled.value = enabled
                        } catch (t: CancellationException) {
                            // CancellationException is also an Exception, so it is rethrown first
                            // to let the coroutine cancel instead of showing up as an error.
                            throw t
                        } catch (e: Exception) {
                            // Falls back to a fixed message when the exception carries none.
                            error.value = e.message ?: "subtitle toggle failed"
                        }
                    }
                }
            },
            onTranscribe = {
                transcribe(controller, projectId, duration, editorScope,
                    transcriptionLanguage, session, busyLabel, transcriptionError,
                    error, transcript, showSubtitles, showAiEditor,
                    showSounds, showTranscript, overlayRevision,
                    selectedWords, notice, canUndo, canRedo, subtitlesEnabled,
                    aiExpanded)
            },
            onHideSubtitles = { showSubtitles.value = false },
            language = transcriptionLanguage.value,
            onLanguageChange = { lang ->
                transcriptionLanguage.value = lang
                writeSetting("transcription_language", lang ?: "")
                trackProductEvent(ProductEvent.TRANSCRIPTION_LANGUAGE_CHANGED,
                    mapOf("language" to (lang ?: "auto")))
            },
        )
    }
}
