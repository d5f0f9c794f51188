/*
 * Renders the transcript panel and connects its user actions to the editor's shared Compose state
 * and editing helpers. Invoking the host builds TranscriptPanel from the current values of the
 * state holders it was given. Simple actions write those holders directly, such as toggling or
 * clearing word selection, closing the panel or changing the language. Cutting words and applying
 * a layout go through runEdit, which receives most of the same holders together with an event
 * name, a busy label and event properties. Transcription, seeking and filler detection are handed
 * to transcribe, userSeek and selectFillerWords.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutEffectRecord
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * The host keeps no state of its own; every field is a reference passed in by the caller. Writing
 * a holder's value from a callback changes what any other code holding the same MutableState sees.
 * The scrubOrigin array and the plain values projectId, duration and videoDuration are only
 * forwarded to helpers.
 */
class TranscriptPanelHost(
    private val selectedWords: MutableState<Set<String>>,
    private val session: MutableState<EditorSession?>,
    private val controller: PlaybackController?,
    private val busyLabel: MutableState<String?>,
    private val notice: MutableState<String?>,
    private val error: MutableState<String?>,
    private val snapshot: MutableState<TimelineSnapshot?>,
    private val projectId: String,
    private val duration: Double,
    private val position: MutableState<Double>,
    private val editorScope: CoroutineScope,
    private val saves: SaveTracker,
    private val overlayRevision: MutableState<Int>,
    private val canUndo: MutableState<Boolean>,
    private val canRedo: MutableState<Boolean>,
    private val selectedClipId: MutableState<String?>,
    private val transcript: MutableState<TranscriptRecord?>,
    private val transcriptionError: MutableState<String?>,
    private val showSubtitles: MutableState<Boolean>,
    private val showAiEditor: MutableState<Boolean>,
    private val showSounds: MutableState<Boolean>,
    private val showTranscript: MutableState<Boolean>,
    private val subtitlesEnabled: MutableState<Boolean>,
    private val aiExpanded: MutableState<Boolean>,
    private val scrubOrigin: Array<Double?>,
    private val videoDuration: Double,
    private val aiBusy: MutableState<Boolean>,
    private val layoutItems: MutableState<List<LayoutItemRecord>>,
    private val layoutSettings: MutableState<LayoutItemRecord?>,
    private val speedSettings: MutableState<Triple<String, ClipSettingsRecord, AdvancedClipRecord>?>,
    private val showReorderClips: MutableState<Boolean>,
    private val showBackground: MutableState<Boolean>,
    private val showOverlays: MutableState<Boolean>,
    private val showExport: MutableState<Boolean>,
    private val showAiCut: MutableState<Boolean>,
    private val resumeAiAfterSilence: MutableState<Boolean>,
    private val showTts: MutableState<Boolean>,
    private val showRecord: MutableState<Boolean>,
    private val advancedSettings: MutableState<Pair<String, AdvancedClipRecord>?>,
    private val audioSettings: MutableState<Pair<String, AudioClipSettingsRecord>?>,
    private val clipSettings: MutableState<Pair<String, ClipSettingsRecord>?>,
    private val trimClip: MutableState<ClipSnapshot?>,
    private val timelineOverlayId: MutableState<String?>,
    private val selectedLayoutId: MutableState<String?>,
    private val detectingFillers: MutableState<Boolean>,
    private val transcriptionLanguage: MutableState<String?>,
) {
    // As an operator invoke, the host can be called like a function inside a composition. The
    // .value reads made while building the panel arguments happen during composition, so Compose
    // redraws the panel when those holders change. The callbacks instead read .value when they
    // run, so each acts on the state current at that moment.
    @Composable
    operator fun invoke() {
            // busy is true whenever busyLabel holds any text. A toggle removes an id that is
            // already selected and adds one that is not: with {a, b} selected, toggling b leaves
            // {a} and toggling c gives {a, b, c}. A seek pauses the controller first, then calls
            // userSeek with true and the tag "transcript". A null language code is saved as an
            // empty string and reported to product events as "auto". Filler detection receives
            // aiBusy and detectingFillers along with the selection, and its progress is shown
            // through detectingFillers.
            TranscriptPanel(
                transcript = transcript.value,
                selected = selectedWords.value,
                busy = busyLabel.value != null,
                onSelectionChange = {
                    selectedWords.value = it
                },
                onToggleWord = { id ->
                    selectedWords.value =
                        if (selectedWords.value.contains(id)) selectedWords.value - id
                        else selectedWords.value + id
                },
                onClearSelection = { selectedWords.value = emptySet() },
                onCutSelected = {
                    val ids = selectedWords.value.toList()
                    if (ids.isNotEmpty()) {
                        // The ids are copied to a list when the cut is requested, so the edit uses
                        // the selection as it was at the click. With no words selected, nothing
                        // runs. The count property equals the number of ids, so three selected
                        // words send count 3. The trailing lambda passes the edit target to
                        // deleteSelectedWords.
                        runEdit(controller, projectId, duration, editorScope, session,
                            busyLabel, notice, error, snapshot, position, saves,
                            overlayRevision, canUndo, canRedo, selectedClipId,
                            transcript, selectedWords,
                            ProductEvent.TRANSCRIPT_WORDS_DELETED, "Cutting words…",
                            mapOf("count" to ids.size)) { deleteSelectedWords(it, ids) }
                    }
                },
                onTranscribe = { language ->
                    transcribe(controller, projectId, duration, editorScope, transcriptionLanguage, session,
                        busyLabel, transcriptionError, error,
                        transcript, showSubtitles, showAiEditor, showSounds,
                        showTranscript, overlayRevision, selectedWords, notice,
                        canUndo, canRedo, subtitlesEnabled, aiExpanded, language)
                },
                onSeek = { seconds ->
                    controller?.pause()
                    userSeek(duration, scrubOrigin, controller, projectId,
                        position, seconds, true, "transcript")
                },
                onClose = { showTranscript.value = false },
                language = transcriptionLanguage.value,
                onLanguageChange = { code ->
                    transcriptionLanguage.value = code
                    writeSetting("transcription_language", code ?: "")
                    trackProductEvent(
                        ProductEvent.TRANSCRIPTION_LANGUAGE_CHANGED,
                        mapOf("language" to (code ?: "auto")),
                    )
                },
                error = transcriptionError.value,
                onApplyLayout = {
                    val spoken = transcript.value?.words.orEmpty()
                    val ranges = selectedLayoutRanges(spoken, selectedWords.value, videoDuration)
                    var createdLayouts = emptyList<LayoutEffectRecord>()
                    if (ranges.isNotEmpty()) {
                        // The ranges come from the transcript words, the selected word ids and
                        // videoDuration, and nothing runs when there are none. createdLayouts is
                        // shared by two lambdas: applyZoomLayout's callback in the edit block
                        // assigns it, and onEdited reads it. onEdited only finds layouts if the
                        // edit block has already set it. If the list is empty, onEdited just
                        // clears the selection. Two ranges are reported as count 2 with type
                        // zoomInOut.
                        runEdit(controller, projectId, duration, editorScope, session,
                            busyLabel, notice, error, snapshot, position, saves,
                            overlayRevision, canUndo, canRedo, selectedClipId,
                            transcript, selectedWords, ProductEvent.LAYOUT_ADDED,
                            "Applying layout…",
                            mapOf("type" to "zoomInOut", "count" to ranges.size),
                            onEdited = {
                                selectedWords.value = emptySet()
                                createdLayouts.firstOrNull()?.let { layout ->
                                    userSeek(
                                        duration,
                                        scrubOrigin,
                                        controller,
                                        projectId,
                                        position,
                                        layout.startTime,
                                        true,
                                        "layout",
                                    )
                                    // This block runs only for the first created layout, even when
                                    // several ranges produced several layouts. Before opening it,
                                    // the playhead is moved to that layout's startTime with the
                                    // source tag "layout". openLayout then gets every panel flag
                                    // and settings holder, plus the layout's id and the record
                                    // built by layoutItem from it.
                                    openLayout(
                                        controller = controller, projectId = projectId,
                                        busyLabel = busyLabel, aiBusy = aiBusy,
                                        layoutItems = layoutItems,
                                        layoutSettings = layoutSettings,
                                        aiExpanded = aiExpanded,
                                        speedSettings = speedSettings,
                                        showReorderClips = showReorderClips,
                                        showAiEditor = showAiEditor,
                                        showTranscript = showTranscript,
                                        showSubtitles = showSubtitles,
                                        showSounds = showSounds,
                                        showBackground = showBackground,
                                        showOverlays = showOverlays,
                                        showExport = showExport,
                                        showAiCut = showAiCut,
                                        resumeAiAfterSilence = resumeAiAfterSilence,
                                        showTts = showTts,
                                        showRecord = showRecord,
                                        advancedSettings = advancedSettings,
                                        audioSettings = audioSettings,
                                        clipSettings = clipSettings,
                                        trimClip = trimClip,
                                        selectedClipId = selectedClipId,
                                        timelineOverlayId = timelineOverlayId,
                                        selectedLayoutId = selectedLayoutId,
                                        position = position,
                                        duration = duration,
                                        scrubOrigin = scrubOrigin,
                                        effectId = layout.id,
                                        record = layoutItem(layout),
                                    )
                                }
                            },
                        ) { target ->
                            applyZoomLayout(target, ranges) { createdLayouts = it }
                        }
                    }
                },
                onDetectFillers = {
                    selectFillerWords(controller, editorScope, session, transcript, busyLabel, aiBusy, detectingFillers, selectedWords, notice, error)
                },
                detectingFillers = detectingFillers.value,
            )
    }
}
