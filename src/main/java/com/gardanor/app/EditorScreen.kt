/*
 * Hosts the editing screen of one project: it opens the EditorSession and a 960 by 540
 * VideoPreview off the main thread, loads the timeline, and starts a PlaybackController whose
 * frames and position drive the preview image and the transport. Until that controller exists,
 * only a spinner or the opening error is shown with a back button. All editor state lives in
 * remembered holders created here and handed down to panels, actions and handlers. Every project
 * change goes through the local edit function, which forwards to runEdit with that shared state.
 * Panel flags decide which side panels, sheets and stages are drawn, and DisposableEffects close
 * playback, preview and session when the screen leaves.
 */
package com.gardanor.app

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Redo
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.ContentCut
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.NearMe
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.SkipPrevious
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.RangeSlider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.BackgroundSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.ExportOptions
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.OverlayRecord
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.VideoPreview
import uniffi.gardanor.probeMedia

/**
 * The editor of one project: opens its session and live preview, holds the editor state every
 * piece (panels, actions, shortcuts) is built from, and closes both when it leaves.
 */
@Composable
fun EditorScreen(projectId: String, onBack: () -> Unit) {
    // Edits, panel loads and the export all run in this scope, which is cancelled together with
    // its running work when the screen leaves composition. Playback receives the same scope.
    val editorScope = rememberCoroutineScope()
    // The projects root is computed once and used for both the session and the preview.
    val root = remember { defaultProjectsRoot() }

    // Core editor state.
    val session = remember { mutableStateOf<EditorSession?>(null) }
    // These are plain var delegates because they are read during composition to key the disposal
    // effects and to swap the loading screen for the editor.
    var preview by remember { mutableStateOf<VideoPreview?>(null) }
    var controller by remember { mutableStateOf<PlaybackController?>(null) }
    // The latest frame from playback, drawn in the preview box; it stays null until the first
    // frame arrives.
    var frame by remember { mutableStateOf<ImageBitmap?>(null) }
    val snapshot = remember { mutableStateOf<TimelineSnapshot?>(null) }
    // The playhead in seconds, written by playback frames, scrubbing, frame steps and edits.
    val position = remember { mutableStateOf(0.0) }
    // Non-null while an edit runs; it disables undo, redo, most menu items and panel buttons, and
    // the status line shows it beside a spinner.
    val busyLabel = remember { mutableStateOf<String?>(null) }
    // A transient message that the effect below clears after 3 seconds.
    val notice = remember { mutableStateOf<String?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    // Its status drives the top bar's Saving and Saved text.
    val saves = remember { SaveTracker() }
    // A counter handed to runEdit and the other actions. Its value keys the preview sync effect
    // and is the revision on which ClipSettingsPanels reads its records again.
    val overlayRevision = remember { mutableStateOf(0) }
    val canUndo = remember { mutableStateOf(false) }
    val canRedo = remember { mutableStateOf(false) }
    // The selected clip id and its track kind; the kind keeps its last value when a selection
    // reports none.
    val selectedClipId = remember { mutableStateOf<String?>(null) }
    val selectedKind = remember { mutableStateOf(TrackKind.VIDEO) }
    // Toggled by the link button and handed to DeleteClipAction; it starts on.
    val linkedClips = remember { mutableStateOf(true) }
    val transcript = remember { mutableStateOf<TranscriptRecord?>(null) }
    val selectedWords = remember { mutableStateOf<Set<String>>(emptySet()) }
    val transcriptionError = remember { mutableStateOf<String?>(null) }
    // An empty stored language counts as none.
    val transcriptionLanguage = remember { mutableStateOf(readSetting("transcription_language")?.ifEmpty { null }) }
    // A one-slot array rather than state, so writing it never recomposes. It holds where the
    // playhead was when a scrub began, is set only while empty, and goes to userSeek when the
    // scrub ends.
    val scrubOrigin = remember { arrayOf<Double?>(null) }
    // Defaults to 30 until the loaded timeline supplies its own rate; frame steps use it.
    val frameRate = remember { mutableStateOf(30.0) }
    // The count and the start of the current run of frame steps, reported once by the effect
    // below.
    val frameStepCount = remember { mutableStateOf(0) }
    val frameStepFrom = remember { mutableStateOf(0.0) }
    val tool = remember { mutableStateOf(TimelineTool.Cursor) }
    // Timeline scale in pixels per second. It starts at 0, and zoom() clamps any product into 4 to
    // 800, so a first zoom from 0 gives 4.
    val pixelsPerSecond = remember { mutableStateOf(0f) }
    val sourceVideoBitrate = remember { mutableStateOf(0u) }

    // Panel flags and what the clip panels show.
    val showAiEditor = remember { mutableStateOf(false) }
    val showTranscript = remember { mutableStateOf(false) }
    val showSubtitles = remember { mutableStateOf(false) }
    val showSounds = remember { mutableStateOf(false) }
    val showBackground = remember { mutableStateOf(false) }
    val showOverlays = remember { mutableStateOf(false) }
    val showExport = remember { mutableStateOf(false) }
    val showTts = remember { mutableStateOf(false) }
    val showRecord = remember { mutableStateOf(false) }
    val showReorderClips = remember { mutableStateOf(false) }
    val showAiCut = remember { mutableStateOf(false) }
    val aiExpanded = remember { mutableStateOf(false) }
    // Records shown by the clip panels, each paired with its clip id; a non-null value means that
    // panel is open.
    val speedSettings = remember { mutableStateOf<Triple<String, ClipSettingsRecord, AdvancedClipRecord>?>(null) }
    val advancedSettings = remember { mutableStateOf<Pair<String, AdvancedClipRecord>?>(null) }
    val audioSettings = remember { mutableStateOf<Pair<String, AudioClipSettingsRecord>?>(null) }
    val clipSettings = remember { mutableStateOf<Pair<String, ClipSettingsRecord>?>(null) }
    // The clip shown by the trim panel; null hides it.
    val trimClip = remember { mutableStateOf<ClipSnapshot?>(null) }
    val layoutSettings = remember { mutableStateOf<LayoutItemRecord?>(null) }

    // Layouts, subtitles, background, overlays, export, AI.
    val layoutItems = remember { mutableStateOf<List<LayoutItemRecord>>(emptyList()) }
    val selectedLayoutId = remember { mutableStateOf<String?>(null) }
    val timelineOverlayId = remember { mutableStateOf<String?>(null) }
    val detectingFillers = remember { mutableStateOf(false) }
    val subtitlesEnabled = remember { mutableStateOf(false) }
    val subtitleStyle = remember { mutableStateOf<SubtitleStyleRecord?>(null) }
    // A one-slot holder passed to the subtitle panel, not observed by composition.
    val pendingStyle = remember { arrayOf<SubtitleStyleRecord?>(null) }
    val subtitleEditRevision = remember { mutableStateOf(0) }
    val backgroundSettings = remember { mutableStateOf<BackgroundSettingsRecord?>(null) }
    val subjectDraft = remember { mutableStateOf<SubjectPlacementRecord?>(null) }
    val subjectPlacement = remember { mutableStateOf<SubjectPlacementRecord?>(null) }
    val overlays = remember { mutableStateOf<List<OverlayRecord>>(emptyList()) }
    val selectedOverlayId = remember { mutableStateOf<String?>(null) }
    // A conflated channel keeps only the newest overlay while the consumer is busy, so rapid drags
    // never queue up.
    val overlayUpdates = remember { Channel<OverlayRecord>(Channel.CONFLATED) }
    // A one-slot holder for the overlay waiting to be saved, shared with the update handler and
    // OverlayUpdates.
    val pendingOverlaySave = remember { arrayOf<OverlayRecord?>(null) }
    val overlaySaveNow = remember { mutableStateOf(false) }
    val overlaySaveToken = remember { mutableStateOf(0) }
    val overlayDraftToken = remember { mutableStateOf(0) }
    val exportOptions = remember { mutableStateOf<ExportOptions?>(null) }
    // Non-null while an export runs; it also hides the safe-zone preview.
    val exportProgress = remember { mutableStateOf<Float?>(null) }
    val exportCancelled = remember { mutableStateOf(false) }
    val checkingExportLicense = remember { mutableStateOf(false) }
    val showExportPaywall = remember { mutableStateOf(false) }
    val showSafeZones = remember { mutableStateOf(false) }
    // The billing controller is created once; its state is collected so the export and AI panels
    // recompose when it changes.
    val exportBilling = remember { billingController() }
    val exportBillingState = exportBilling.state.collectAsState()
    val aiBusy = remember { mutableStateOf(false) }
    val showAiPaywall = remember { mutableStateOf(false) }
    val aiError = remember { mutableStateOf<String?>(null) }
    val aiOutOfCredits = remember { mutableStateOf(false) }
    val aiStreamingText = remember { mutableStateOf("") }
    val aiToolStatus = remember { mutableStateOf<String?>(null) }
    val aiStopping = remember { mutableStateOf(false) }
    // One-slot holders for the running AI stream and job, not observed by composition;
    // AiTurnDisposer receives both when the screen leaves.
    val aiStream = remember { arrayOf<AiChatStream?>(null) }
    val aiTurnJob = remember { arrayOf<Job?>(null) }
    val aiMessages = remember { mutableStateOf<List<AiChatMessageRecord>>(emptyList()) }
    val aiSessions = remember { mutableStateOf<List<AiChatSummaryRecord>>(emptyList()) }
    val aiContextCompressed = remember { mutableStateOf(false) }
    val resumeAiAfterSilence = remember { mutableStateOf(false) }

    // Opens the session and the live preview, then starts playback control on a first frame.
    LaunchedEffect(projectId) {
        // What was opened but not yet handed to the state that closes it.
        var unclaimed: AutoCloseable? = null
        try {
            // The session is recorded in unclaimed from inside the IO block. If the coroutine is
            // cancelled before withContext returns, the finally below closes it, because no state
            // holds it yet.
            val opened = withContext(Dispatchers.IO) { EditorSession.open(root, projectId).also { unclaimed = it } }
            // Cleared just before the state takes the session; from here the disposal effect keyed
            // on that session owns it.
            unclaimed = null
            session.value = opened
            // The preview is opened at 960 by 540 after the session, with the same handover
            // through unclaimed.
            val live = withContext(Dispatchers.IO) { VideoPreview.openProject(root, projectId, 960u, 540u).also { unclaimed = it } }
            unclaimed = null
            preview = live
            // The timeline is loaded on IO after both resources are held, so a failure here leaves
            // them to their disposal effects.
            val timeline = withContext(Dispatchers.IO) { LoadTimelineAction(projectId)(this) }
            snapshot.value = timeline
            frameRate.value = timeline.frameRate
            // Undo and redo start from what the opened session reports.
            canUndo.value = opened.canUndo()
            canRedo.value = opened.canRedo()
            // Transcript and subtitle reads are optional: a failure leaves no transcript,
            // subtitles off and no style, and the open continues.
            transcript.value = runCatching { opened.transcript() }.getOrNull()
            subtitlesEnabled.value = runCatching { opened.subtitlesEnabled() }.getOrDefault(false)
            subtitleStyle.value = runCatching { opened.subtitleStyle() }.getOrNull()
            // Every frame the controller produces replaces the shown image and moves the position
            // state. Audio errors go to the status line.
            val playback = PlaybackController(live, editorScope, onAudioError = { error.value = it }) { image, at ->
                frame = image
                position.value = at
            }
            // Playback is started and published before the first seek. Setting controller swaps
            // the loading screen for the editor, and seekExact(0.0) then brings the first frame.
            playback.start()
            controller = playback
            playback.seekExact(0.0)
            // The entry event carries the timeline duration.
            trackProductEvent(ProductEvent.EDITOR_ENTERED, mapOf("project_id" to projectId, "video_duration" to timeline.duration))
            // The first video's bitrate is the export's base; 0 leaves it unknown.
            sourceVideoBitrate.value = timeline.tracks.firstOrNull { it.kind == TrackKind.VIDEO }?.clips?.firstOrNull()?.sourcePath
                ?.let { path -> withContext(Dispatchers.IO) { runCatching { probeMedia(path).videoBitrate }.getOrNull() } } ?: 0u
        } catch (failure: Exception) {
            // Any failure leaves controller null, so the loading screen shows this message above
            // the back button.
            error.value = failure.message ?: "The project could not be opened."
        } finally {
            // Closes only a resource whose handover did not happen; once handed over, unclaimed is
            // null and this does nothing.
            unclaimed?.close()
        }
    }
    // Disposed in reverse order: playback stops, then the preview and the session close. Each effect
    // closes the value it is keyed on, read once here: the opening coroutine may set a newer one
    // before the effect starts, and that one must not be closed when the key moves on to it.
    val liveSession = session.value
    val livePreview = preview
    val liveController = controller
    DisposableEffect(liveSession) { EditorSessionCloser(liveSession) }
    DisposableEffect(livePreview) { LivePreviewDisposer(livePreview) }
    DisposableEffect(liveController) { onDispose { liveController?.dispose() } }
    // rememberUpdatedState lets the exit tracker, keyed only on the project, read the duration and
    // whether undo was possible at the moment it is disposed rather than when it started.
    val latestDuration = rememberUpdatedState(snapshot.value?.duration ?: 0.0)
    val latestHadChanges = rememberUpdatedState(canUndo.value)
    DisposableEffect(projectId) { EditorExitedTracker(projectId, latestDuration, latestHadChanges) }
    DisposableEffect(Unit) { AiTurnDisposer(aiStream, aiTurnJob) }
    DisposableEffect(Unit) { onDispose { TimelineThumbnailLoader.releaseDecodersWhenIdle() } }

    // After each edit the session's overlays, background, layouts and subtitles reach the preview.
    LaunchedEffect(overlayRevision.value, subtitlesEnabled.value, preview) {
        val active = session.value ?: return@LaunchedEffect
        val live = preview ?: return@LaunchedEffect
        runCatching {
            withContext(Dispatchers.Default) {
                syncEditorSession(active, live, overlays, backgroundSettings, subjectPlacement, subtitleStyle, layoutItems, subtitlesEnabled)
            }
        }
    }
    // A run of frame steps is reported once, when it settles.
    LaunchedEffect(frameStepCount.value) {
        if (frameStepCount.value == 0) return@LaunchedEffect
        // Each step bumps the count and relaunches this effect, cancelling the pending delay, so
        // one event is sent 800 ms after the last step. For example, three quick steps give count
        // 3, from where the run began to the current position.
        delay(800)
        trackProductEvent(
            ProductEvent.FRAME_STEPPED,
            mapOf("project_id" to projectId, "count" to frameStepCount.value, "from" to frameStepFrom.value, "to" to position.value),
        )
        // Resetting to 0 relaunches the effect once more, and the guard above returns at once.
        frameStepCount.value = 0
    }
    // A new notice relaunches this effect and restarts the 3-second timer; clearing to null
    // relaunches it too, and then nothing happens.
    LaunchedEffect(notice.value) {
        if (notice.value != null) {
            delay(3000)
            notice.value = null
        }
    }

    val playback = controller
    // Until playback exists, only the error or a spinner is shown, with a way back. The early
    // return skips every panel, effect and handler declared below.
    if (playback == null) {
        Box(Modifier.fillMaxSize().background(BlitzColors.EditorBackground), Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                error.value?.let { Text(it, color = BlitzColors.Playhead) } ?: CircularProgressIndicator()
                TextButton(onClick = onBack) { Text("Back to projects") }
            }
        }
        return
    }
    val timeline = snapshot.value
    val duration = timeline?.duration ?: 0.0
    // The end of the last video clip, the largest start plus duration on video tracks: clips at
    // 0–5 s and 5–12 s give 12. With no video clips it is 0. TTS, recording and sounds receive
    // this value.
    val videoDuration = timeline?.tracks?.filter { it.kind == TrackKind.VIDEO }
        ?.flatMap { it.clips }?.maxOfOrNull { it.startTime + it.duration } ?: 0.0

    /** Every edit of this screen goes through runEdit with the editor's state. */
    fun edit(
        event: ProductEvent,
        label: String,
        properties: Map<String, Any> = emptyMap(),
        onEdited: () -> Unit = {},
        block: suspend (EditorSession) -> EditOutcome,
    ) = runEdit(
        playback, projectId, duration, editorScope, session, busyLabel, notice, error, snapshot, position, saves,
        overlayRevision, canUndo, canRedo, selectedClipId, transcript, selectedWords, event, label, properties, onEdited, block,
    )

    // These are the panel flags openPanel knows about; a flag left out here would stay open when
    // another panel opens.
    val panelFlags = listOf(
        showAiEditor, showTranscript, showSubtitles, showSounds, showBackground, showOverlays, showExport, showTts,
        showRecord, showReorderClips, showAiCut,
    )
    /** Shows one panel: every other panel closes. */
    fun openPanel(flag: MutableState<Boolean>?) {
        // Compared by identity, so exactly the given flag is set and every other one cleared; null
        // clears all. The clip panel records, the trim clip and the layout settings are always
        // dropped too.
        panelFlags.forEach { it.value = it === flag }
        speedSettings.value = null
        advancedSettings.value = null
        audioSettings.value = null
        clipSettings.value = null
        trimClip.value = null
        layoutSettings.value = null
    }
    fun selectedClip(): ClipSnapshot? =
        timeline?.tracks?.flatMap { it.clips }?.firstOrNull { it.id == selectedClipId.value }
    fun withSelectedClip(action: (ClipSnapshot) -> Unit) {
        // Without a selection, this falls back to the clip under the playhead on the first video
        // track, using a half-open span. A clip at 5 s lasting 3 s covers 5 ≤ t < 8, so at exactly
        // 8 the next clip is chosen. With neither, a notice asks for a selection.
        val clip = selectedClip() ?: timeline?.tracks?.firstOrNull { it.kind == TrackKind.VIDEO }?.clips
            ?.firstOrNull { position.value >= it.startTime && position.value < it.startTime + it.duration }
        if (clip == null) notice.value = "Select a clip first." else action(clip)
    }
    fun loadPanel(label: String, load: suspend (EditorSession) -> Unit) {
        // The load runs on the Default dispatcher against the session open now, and does nothing
        // without a session. A failure shows in the status line with the label, for example "Speed
        // could not be opened.".
        val active = session.value ?: return
        editorScope.launch {
            try {
                withContext(Dispatchers.Default) { load(active) }
            } catch (failure: Exception) {
                error.value = failure.message ?: "$label could not be opened."
            }
        }
    }
    /** The selected clip's settings: a video clip's clip settings, an audio clip's audio settings. */
    fun openClipSettings(clip: ClipSnapshot) {
        // Which track holds the clip id decides between clip settings and audio settings; video is
        // assumed when no track holds the clip.
        val kind = timeline?.tracks?.firstOrNull { track -> track.clips.any { it.id == clip.id } }?.kind ?: TrackKind.VIDEO
        loadPanel("Clip settings") { active ->
            openPanel(null)
            openClipOptions(kind, active, clip.id, clipSettings, audioSettings)
        }
    }
    fun split(at: Double, source: String) =
        edit(ProductEvent.CLIP_SPLIT, "Splitting…", mapOf("source" to source)) { it.splitAt(at) }
    fun zoom(factor: Float) {
        // Multiplies the scale and clamps it to 4..800 pixels per second: 100 × 1.25 gives 125,
        // and 700 × 1.25 stops at 800.
        pixelsPerSecond.value = (pixelsPerSecond.value * factor).coerceIn(4f, 800f)
        trackProductEvent(ProductEvent.TIMELINE_ZOOM, mapOf("project_id" to projectId, "pixels_per_second" to pixelsPerSecond.value))
    }
    fun togglePlay() {
        if (playback.isPlaying) {
            playback.pause()
            trackProductEvent(ProductEvent.VIDEO_PAUSED, mapOf("project_id" to projectId, "position" to position.value))
        } else {
            // Within 0.05 s of the end, play restarts from 0 instead of stopping at once. Playback
            // runs up to the full duration.
            val from = if (position.value >= duration - 0.05) 0.0 else position.value
            playback.play(from, duration)
            trackProductEvent(ProductEvent.VIDEO_PLAYED, mapOf("project_id" to projectId, "position" to from))
        }
    }

    // The panel asked for now; a closing panel keeps its content until it has slid out.
    val requested = EditorPanelContent(
        ai = showAiEditor.value, transcript = showTranscript.value, subtitles = showSubtitles.value,
        sounds = showSounds.value, background = showBackground.value, overlays = showOverlays.value,
        export = showExport.value, tts = showTts.value, record = showRecord.value, reorder = showReorderClips.value,
        fullScreen = showAiEditor.value && aiExpanded.value, speed = speedSettings.value, advanced = advancedSettings.value,
        audio = audioSettings.value, clip = clipSettings.value, trim = trimClip.value, layout = layoutSettings.value,
    ).takeIf { it.ai || it.transcript || it.subtitles || it.sounds || it.background || it.overlays || it.export || it.auxiliary }
    // Animates between 0 and 1 as a panel opens or closes. Side panels scale their width by it,
    // and the compact panel its height.
    val progress by animateFloatAsState(if (requested != null) 1f else 0f)
    val retained = remember { RetainedPanelContent<EditorPanelContent>() }
    // While progress falls to 0, retained hands back the last content, so the panel is drawn until
    // it has slid out; exiting marks that phase.
    val presentation = PanelPresentation(retained.update(requested, progress), progress, exiting = requested == null)
    val displayedPanel = presentation.content

    // The key handler is built from the playback, frame-step and tool state and attached to the
    // focused root below.
    val shortcuts = ShortcutKeyHandler(
        showAiCut, showAiEditor, playback, duration, frameStepCount, position, frameStepFrom, frameRate, tool,
    )
    val focus = remember { FocusRequester() }
    // Focus is requested once, so shortcuts reach onKeyEvent without a tap first.
    LaunchedEffect(Unit) { focus.requestFocus() }

    // The clip panels and sheets shown beside the preview, or under it in the compact layout.
    val auxiliaryTools: @Composable () -> Unit = {
        val panel = displayedPanel
        when {
            // Branches are tried in order and only the first match is drawn: reorder, trim,
            // layout, TTS, record, then the clip panels.
            panel?.reorder == true -> ReorderClipsSheet(
                items = timeline?.tracks?.firstOrNull { it.kind == TrackKind.VIDEO }?.clips.orEmpty().mapIndexed { i, clip ->
                    VideoOrderItem(clip.id, clip.sourcePath, "Clip ${i + 1} · ${formatTimecode(clip.duration)}", clip.trimStartTime)
                },
                enabled = busyLabel.value == null,
                onApply = { ids ->
                    edit(ProductEvent.CLIP_REORDERED, "Reordering clips…", mapOf("count" to ids.size), onEdited = { showReorderClips.value = false }) {
                        // The sheet's close goes to runEdit as onEdited, while the close button
                        // hides it directly.
                        it.reorderClips(ids)
                    }
                },
                onClose = { showReorderClips.value = false },
            )
            // Apply is disabled while busy, and a trim edit hands runEdit a callback that clears
            // trimClip.
            panel?.trim != null -> TrimPanel(panel.trim, busyLabel.value == null, onClose = { trimClip.value = null }) { clip, from, to ->
                edit(ProductEvent.CLIP_TRIMMED, "Trimming…", onEdited = { trimClip.value = null }) { it.trimClipTo(clip, from, to) }
            }
            // The save and delete actions receive the shared edit state, so they go through the
            // same edit path as everything else.
            panel?.layout != null -> LayoutSettingsPanel(
                layout = panel.layout,
                duration = duration,
                onSave = SaveLayoutAction(
                    busyLabel, aiBusy, layoutItems, layoutSettings, position, duration, scrubOrigin, playback, projectId,
                    editorScope, session, notice, error, snapshot, saves, overlayRevision, canUndo, canRedo, selectedClipId,
                    transcript, selectedWords,
                ),
                onDelete = DeleteLayoutAction(
                    busyLabel, aiBusy, layoutSettings, selectedLayoutId, playback, projectId, duration, editorScope, session,
                    notice, error, snapshot, position, saves, overlayRevision, canUndo, canRedo, selectedClipId, transcript,
                    selectedWords,
                ),
                onClose = { layoutSettings.value = null },
            )
            panel?.tts == true -> TtsDialog(
                videoDuration, showTts, position, session, playback, busyLabel, notice, error, snapshot, projectId, duration,
                editorScope, saves, overlayRevision, canUndo, canRedo, selectedClipId, transcript, selectedWords,
            )
            panel?.record == true -> VoiceRecordModal(
                videoDuration, showRecord, position, session, playback, busyLabel, notice, error, snapshot, projectId,
                duration, editorScope, saves, overlayRevision, canUndo, canRedo, selectedClipId, transcript, selectedWords,
            )
            // Drawn when any of the four clip panel records is set. Its four-argument edit is
            // adapted to this screen's edit, with onEdited left empty.
            panel != null && (panel.speed != null || panel.advanced != null || panel.clip != null || panel.audio != null) -> ClipSettingsPanels(
                panel, session, timeline, overlayRevision.value, busyLabel.value == null, speedSettings, advancedSettings, audioSettings, clipSettings, projectId,
            ) { event, label, properties, block -> edit(event, label, properties, block = block) }
        }
    }

    // Export: after the licence check the save dialog names the file, then the export runs with progress.
    val chooseExportPath = rememberExportDestinationPicker(onError = { error.value = it }) { path ->
        val options = exportOptions.value
        // Each export starts uncancelled with progress 0. The properties carry null size and frame
        // rate when no options are set.
        exportCancelled.value = false
        exportProgress.value = 0f
        val properties = mapOf(
            "project_id" to projectId, "video_duration" to duration, "width" to options?.width?.toInt(),
            "height" to options?.height?.toInt(), "frame_rate" to options?.frameRate,
        )
        editorScope.launch {
            // Built with the start time and invoked in the editor scope, so leaving the screen
            // cancels a running export.
            ExportCompletionSuspend(
                projectId, path, exportOptions, exportProgress, exportCancelled, properties, nowMillis(), notice, error,
                showExport, showExportPaywall,
            )()
        }
    }
    val pickOverlayImage = rememberImageFilePicker { path ->
        val at = position.value
        edit(ProductEvent.OVERLAY_IMAGE_ADDED, "Adding image…") { addOverlayImage(it, path, at, selectedOverlayId) }
    }

    // Transcript and subtitles slide in from the start, the rest from the end.
    val startPanels: @Composable () -> Unit = {
        if (displayedPanel?.transcript == true) TranscriptPanelHost(
            selectedWords, session, playback, busyLabel, notice, error, snapshot, projectId, duration, position,
            editorScope, saves, overlayRevision, canUndo, canRedo, selectedClipId, transcript, transcriptionError,
            showSubtitles, showAiEditor, showSounds, showTranscript, subtitlesEnabled, aiExpanded, scrubOrigin,
            videoDuration, aiBusy, layoutItems, layoutSettings, speedSettings, showReorderClips, showBackground,
            showOverlays, showExport, showAiCut, resumeAiAfterSilence, showTts, showRecord, advancedSettings,
            audioSettings, clipSettings, trimClip, timelineOverlayId, selectedLayoutId, detectingFillers,
            transcriptionLanguage,
        )()
        if (displayedPanel?.subtitles == true) SubtitlePanelContent(
            session, pendingStyle, subtitleStyle, editorScope, saves, subtitleEditRevision, error, subtitlesEnabled,
            projectId, busyLabel, playback, duration, transcriptionError, transcript, showSubtitles, showAiEditor,
            showSounds, showTranscript, overlayRevision, selectedWords, notice, canUndo, canRedo, aiExpanded,
            transcriptionLanguage,
        )()
    }
    // Drawn in the end side panel on wide screens and under the preview on compact ones.
    // BackgroundExportOverlayPanels is always called and receives displayedPanel to choose from.
    val endPanels: @Composable () -> Unit = {
        if (displayedPanel?.ai == true) aiEditorPanelHost(
            displayedPanel, showAiPaywall, aiBusy, session, playback, projectId, aiError, aiOutOfCredits,
            aiStreamingText, aiToolStatus, aiStopping, aiStream, aiTurnJob, editorScope, aiMessages,
            aiContextCompressed, aiSessions, overlayRevision, snapshot, canUndo, canRedo, transcript, subtitleStyle,
            subtitlesEnabled, showAiCut, resumeAiAfterSilence, selectedClipId, selectedWords, showAiEditor, aiExpanded,
            exportBillingState,
        )()
        if (displayedPanel?.auxiliary == true) auxiliaryTools()
        // The background, export and overlay panels.
        BackgroundExportOverlayPanels(
            displayedPanel, backgroundSettings, session, playback, busyLabel, notice, error, snapshot, projectId, duration,
            position, editorScope, saves, overlayRevision, canUndo, canRedo, selectedClipId, transcript, selectedWords,
            subjectDraft, showBackground, exportBilling, exportCancelled, showExport, exportOptions, chooseExportPath,
            timeline?.name.orEmpty(), checkingExportLicense, showExportPaywall, showSafeZones, selectedOverlayId,
            pickOverlayImage, overlays, overlayUpdates, pendingOverlaySave, overlaySaveNow, overlaySaveToken,
            overlayDraftToken, showOverlays, selectedKind.value, subjectPlacement, frameRate, sourceVideoBitrate,
            subtitlesEnabled, exportProgress, exportBillingState,
        )()
    }
    // The export licence check and the AI editor's upgrade both open the paywall.
    if (showExportPaywall.value || showAiPaywall.value) PaywallDialog(onDismiss = {
        showExportPaywall.value = false
        showAiPaywall.value = false
    })
    // The overlay update consumer exists only while both session and preview are open.
    session.value?.let { active ->
        preview?.let { live ->
            OverlayUpdates(active, live, playback, position, overlayUpdates, pendingOverlaySave, saves, overlaySaveNow, overlaySaveToken, canUndo, canRedo)
        }
    }

    BoxWithConstraints(
        Modifier
            .fillMaxSize()
            .background(BlitzColors.EditorBackground)
            .focusRequester(focus)
            .focusable()
            .onKeyEvent(shortcuts)
            .dismissKeyboardOnOutsideTap()
    ) {
        // Below 900 dp wide, the panels move under the preview and the timeline shrinks from 240
        // to 180 dp.
        val compact = maxWidth < 900.dp
        // Only the compact layout uses the panel height from this geometry.
        val geometry = panelGeometry(maxHeight)
        Column(Modifier.fillMaxSize()) {
            // Undo and redo are enabled only when possible and no edit runs. Reorder, Text and
            // Export open their panel, or close every panel when theirs is already open; Back
            // pauses playback before leaving.
            TopBar(
                name = timeline?.name.orEmpty(),
                status = saves.status,
                canUndo = canUndo.value && busyLabel.value == null,
                canRedo = canRedo.value && busyLabel.value == null,
                onBack = {
                    playback.pause()
                    onBack()
                },
                onUndo = { edit(ProductEvent.UNDO, "Undoing…") { it.undo() } },
                onRedo = { edit(ProductEvent.REDO, "Redoing…") { it.redo() } },
                onReorder = { if (showReorderClips.value) openPanel(null) else openPanel(showReorderClips) },
                onOverlays = { if (showOverlays.value) openPanel(null) else openPanel(showOverlays) },
                onExport = { if (showExport.value) openPanel(null) else openPanel(showExport) },
            )
            Row(Modifier.weight(1f).fillMaxWidth()) {
                // Side panels appear only in the wide layout, and each one draws only the content
                // meant for its edge.
                if (!compact) SidePanel(presentation, PanelEdge.Start) { startPanels() }
                Column(Modifier.weight(1f).fillMaxHeight()) {
                    Box(Modifier.weight(1f).fillMaxWidth().padding(8.dp), Alignment.Center) {
                        // Canvas size in whole pixels, 16 by 9 when there is no timeline.
                        val frameWidth = timeline?.canvasWidth?.toInt() ?: 16
                        val frameHeight = timeline?.canvasHeight?.toInt() ?: 9
                        // An Int divided by a Float gives a float ratio without truncation: 1080
                        // by 1920 gives 0.5625. The height is kept at least 1.
                        Box(Modifier.aspectRatio(frameWidth / frameHeight.coerceAtLeast(1).toFloat()).background(androidx.compose.ui.graphics.Color.Black)) {
                            frame?.let { Image(it, "Preview", Modifier.fillMaxSize()) }
                            // Safe zones depend on the export panel, a running export and their
                            // switch.
                            if (safeZonePreviewVisible(showExport.value, exportProgress.value != null, showSafeZones.value, frameWidth, frameHeight)) {
                                SafeZonePreview(frameWidth, frameHeight)
                            }
                            // With the background panel shown, the subject stage replaces the
                            // overlay stage. The placement shown is the unsaved draft, else the
                            // saved one, else (0, 0, 1).
                            if (displayedPanel?.background == true) SubjectStage(
                                placement = subjectDraft.value ?: subjectPlacement.value ?: SubjectPlacementRecord(0.0, 0.0, 1.0),
                                bounds = playback.subjectBounds,
                                frameWidth = frameWidth,
                                frameHeight = frameHeight,
                                onPreview = previewSubjectHandler(playback, busyLabel, subjectDraft, position),
                                onCommit = commitSubjectHandler(
                                    subjectDraft, playback, projectId, duration, editorScope, session, busyLabel, notice,
                                    error, snapshot, position, saves, overlayRevision, canUndo, canRedo, selectedClipId,
                                    transcript, selectedWords,
                                ),
                                onCancel = CancelSubjectAction(playback, subjectDraft, position, subjectPlacement),
                            )
                            // Selecting an overlay on the stage opens the overlay panel if it is
                            // closed; clearing the selection leaves the panels as they are. Ending
                            // a drag asks for an immediate save.
                            if (displayedPanel?.background != true) OverlayStage(
                                overlays = overlays.value,
                                selectedOverlayId = selectedOverlayId.value,
                                position = position.value,
                                frameWidth = frameWidth,
                                frameHeight = frameHeight,
                                onSelect = { id ->
                                    selectedOverlayId.value = id
                                    if (id != null && !showOverlays.value) openPanel(showOverlays)
                                },
                                onChange = { overlay ->
                                    updateOverlay(playback, overlayUpdates, pendingOverlaySave, saves, overlays, overlaySaveNow, overlaySaveToken, overlay)
                                },
                                onCommit = { overlaySaveNow.value = true },
                            )
                        }
                    }
                    // The transport follows playback's playing flag and the position state; its
                    // steps move one frame back or forward.
                    Transport(
                        playing = playback.isPlaying,
                        position = position.value,
                        duration = duration,
                        onPlay = ::togglePlay,
                        onStep = { delta ->
                            stepFrame(playback, duration, frameStepCount, position, frameStepFrom, frameRate, delta)
                        },
                    )
                    // The compact layout shows the panels under the preview.
                    if (compact) Box(Modifier.fillMaxWidth().height(geometry.panelHeight.dp * progress)) {
                        // In compact mode the auxiliary tools take the panel area; otherwise the
                        // start and end panels share it.
                        EditorPanelsAuxiliary(compact, displayedPanel, auxiliaryTools)()
                        if (displayedPanel?.auxiliary != true) {
                            startPanels()
                            endPanels()
                        }
                    }
                }
                // The end side panel, drawn after the preview column so it sits on the right.
                if (!compact) SidePanel(presentation, PanelEdge.End) { endPanels() }
            }
            // Move and Delete use the selected clip, else the clip under the playhead. Each panel
            // item passes its flag only while that panel is closed, so a second tap closes every
            // panel. Split cuts at the playhead, and the two zoom items scale by 1.25 and 0.8.
            EditorMenu(
                tool = tool.value,
                linked = linkedClips.value,
                busy = busyLabel.value != null,
                onTool = {
                    tool.value = it
                    trackProductEvent(ProductEvent.TOOL_MODE_CHANGED, mapOf("tool" to it.name.lowercase()))
                },
                onLinked = { linkedClips.value = !linkedClips.value },
                onMove = { direction ->
                    withSelectedClip { clip ->
                        edit(ProductEvent.CLIP_REORDERED, "Moving clip…", mapOf("direction" to direction)) { it.moveClip(clip.id, direction) }
                    }
                },
                onItem = { item ->
                    trackProductEvent(ProductEvent.BOTTOM_BAR_TAPPED, mapOf("item" to item))
                    when (item) {
                        "AI Edit" -> openPanel(showAiEditor.takeUnless { it.value })
                        "AI Cut" -> openPanel(showAiCut.takeUnless { it.value })
                        "Subtitles" -> openPanel(showSubtitles.takeUnless { it.value })
                        "Sound Effects" -> openPanel(showSounds.takeUnless { it.value })
                        "Transcription" -> openPanel(showTranscript.takeUnless { it.value })
                        "Background" -> openPanel(showBackground.takeUnless { it.value })
                        "Record" -> openPanel(showRecord.takeUnless { it.value })
                        "TTS" -> openPanel(showTts.takeUnless { it.value })
                        "Split" -> split(position.value, "menu")
                        "Delete" -> withSelectedClip { clip ->
                            edit(ProductEvent.CLIP_DELETED, "Deleting clip…", mapOf("linked" to linkedClips.value), block = DeleteClipAction(clip.id, linkedClips))
                        }
                        "Trim" -> withSelectedClip { clip ->
                            openPanel(null)
                            // Trim opens with the snapshot of the chosen clip after every other
                            // panel has closed.
                            trimClip.value = clip
                            trackProductEvent(ProductEvent.TRIM_MODAL_OPENED, mapOf("project_id" to projectId))
                        }
                        "Speed" -> withSelectedClip { clip ->
                            loadPanel("Speed") { active ->
                                val (settings, advanced) = speedSettings(active, clip)
                                // Other panels close only after the speed settings have been read,
                                // so a failed read leaves the current panel open.
                                openPanel(null)
                                speedSettings.value = Triple(clip.id, settings, advanced)
                                trackProductEvent(ProductEvent.SPEED_PANEL_OPENED, mapOf("project_id" to projectId))
                            }
                        }
                        "Rotate" -> withSelectedClip(::openClipSettings)
                        "Zoom in" -> zoom(1.25f)
                        "Zoom out" -> zoom(0.8f)
                    }
                },
            )
            // Without a timeline there is no timeline strip; the menu and status line still show.
            if (timeline != null) {
                // A scrub pauses playback, remembers the origin once per gesture, clamps each
                // position to 0..duration while seeking, and ends with userSeek reporting from
                // that origin. Selecting a clip while clip or audio settings are open reads them
                // again for the new clip.
                EditorTimeline(
                    snapshot = timeline,
                    position = position.value,
                    following = playback.isPlaying,
                    tool = tool.value,
                    selectedClipId = selectedClipId.value,
                    overlays = overlays.value.map { LaneItem(it.id, it.startTime, it.endTime, it.text.ifBlank { "Image" }) },
                    layouts = layoutItems.value.map { LaneItem(it.id, it.startTime, it.endTime, it.title) },
                    selectedOverlayId = selectedOverlayId.value,
                    pixelsPerSecond = pixelsPerSecond,
                    onScrubStart = {
                        playback.pause()
                        if (scrubOrigin[0] == null) scrubOrigin[0] = position.value
                    },
                    onScrub = { at ->
                        position.value = at.coerceIn(0.0, duration)
                        playback.seekTo(position.value)
                    },
                    onScrubEnd = { at -> userSeek(duration, scrubOrigin, playback, projectId, position, at, true, "timeline") },
                    onSelectClip = { clip, kind ->
                        selectedClipId.value = clip?.id
                        if (kind != null) selectedKind.value = kind
                        // Open clip or audio settings follow the selection.
                        if (clip != null && (clipSettings.value != null || audioSettings.value != null)) openClipSettings(clip)
                    },
                    onSelectOverlay = { id ->
                        timelineOverlayId.value = id
                        selectedOverlayId.value = id
                        openPanel(showOverlays)
                    },
                    onSelectLayout = { id ->
                        selectedLayoutId.value = id
                        openPanel(null)
                        layoutSettings.value = layoutItems.value.firstOrNull { it.id == id }
                    },
                    onSplit = { at -> split(at, "blade") },
                    onTrim = { clip, from, to ->
                        edit(ProductEvent.CLIP_TRIMMED, "Trimming…", mapOf("source" to "timeline")) { it.trimClipTo(clip, from, to) }
                    },
                    onToggleMute = { track ->
                        edit(ProductEvent.AUDIO_TRACK_MUTED, "Updating track…", mapOf("muted" to !track.isMuted), block = ToggleTrackMuteAction(track.id))
                    },
                    onZoom = ::zoom,
                    modifier = Modifier.fillMaxWidth().height(if (compact) 180.dp else 240.dp),
                )
            }
            // Dismiss clears only the error; busy and notice text keep showing.
            StatusLine(busyLabel.value, notice.value, error.value) { error.value = null }
        }
        // On wide screens TTS and record are drawn here, over the whole editor, because SidePanel
        // returns early for them.
        if (!compact && (displayedPanel?.tts == true || displayedPanel?.record == true)) auxiliaryTools()
        // The sounds panel is drawn over the editor in both layouts, which is why SidePanel skips
        // it.
        if (displayedPanel?.sounds == true) EditorPanelSoundsContent(
            videoDuration, showSounds, position, session, playback, busyLabel, notice, error, snapshot, projectId,
            duration, editorScope, saves, overlayRevision, canUndo, canRedo, selectedClipId, transcript, selectedWords,
        )
        // The AI cut sheet follows its flag directly, so it has no slide-out retention.
        if (showAiCut.value) AiCutSheet(
            playback, projectId, duration, editorScope, session, busyLabel, notice, error, snapshot, position, saves,
            overlayRevision, canUndo, canRedo, selectedClipId, transcript, selectedWords, showAiCut, resumeAiAfterSilence,
            showAiEditor,
        )
    }
}

@Composable
private fun TopBar(
    name: String,
    status: SaveStatus,
    canUndo: Boolean,
    canRedo: Boolean,
    onBack: () -> Unit,
    onUndo: () -> Unit,
    onRedo: () -> Unit,
    onReorder: () -> Unit,
    onOverlays: () -> Unit,
    onExport: () -> Unit,
) {
    // A weighted spacer pushes undo, redo and the panel buttons to the end.
    Row(
        Modifier.fillMaxWidth().background(BlitzColors.ToolbarBackground).padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back to projects", tint = BlitzColors.TextPrimary)
        }
        Text(name, color = BlitzColors.TextPrimary, maxLines = 1)
        // Idle shows an empty text, so the row keeps its layout.
        Text(
            when (status) {
                SaveStatus.Saving -> "Saving…"
                SaveStatus.Saved -> "Saved"
                SaveStatus.Idle -> ""
            },
            color = BlitzColors.TextSecondary,
            modifier = Modifier.padding(start = 8.dp),
        )
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onUndo, enabled = canUndo) {
            // The tint follows enabled, so a disabled button also looks dimmed.
            Icon(Icons.AutoMirrored.Filled.Undo, "Undo", tint = if (canUndo) BlitzColors.TextPrimary else BlitzColors.TextTertiary)
        }
        IconButton(onClick = onRedo, enabled = canRedo) {
            Icon(Icons.AutoMirrored.Filled.Redo, "Redo", tint = if (canRedo) BlitzColors.TextPrimary else BlitzColors.TextTertiary)
        }
        TextButton(onClick = onReorder) {
            Icon(Icons.Default.SwapVert, null, tint = BlitzColors.TextPrimary)
            Text("Reorder", color = BlitzColors.TextPrimary)
        }
        // The overlay panel adds text and images; without this it opens only from an existing overlay.
        TextButton(onClick = onOverlays) { Text(tr("Text"), color = BlitzColors.TextPrimary) }
        TextButton(onClick = onExport) { Text("Export", color = BlitzColors.Accent) }
    }
}

@Composable
private fun Transport(
    playing: Boolean,
    position: Double,
    duration: Double,
    onPlay: () -> Unit,
    onStep: (Int) -> Unit,
) {
    Row(
        Modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        // Steps are −1 and 1 frames; the stepping itself happens in the caller's handler.
        IconButton(onClick = { onStep(-1) }) {
            Icon(Icons.Default.SkipPrevious, "Previous frame", tint = BlitzColors.TextPrimary)
        }
        IconButton(onClick = onPlay) {
            Icon(if (playing) Icons.Default.Pause else Icons.Default.PlayArrow, if (playing) "Pause" else "Play", tint = BlitzColors.TextPrimary)
        }
        IconButton(onClick = { onStep(1) }) {
            Icon(Icons.Default.SkipNext, "Next frame", tint = BlitzColors.TextPrimary)
        }
        Text("${formatTimecode(position)} / ${formatTimecode(duration)}", color = BlitzColors.TextSecondary)
    }
}

/** The tools and the editor menu, in the user's order (EditorMenuOrder). */
@Composable
private fun EditorMenu(
    tool: TimelineTool,
    linked: Boolean,
    busy: Boolean,
    onTool: (TimelineTool) -> Unit,
    onLinked: () -> Unit,
    onMove: (Int) -> Unit,
    onItem: (String) -> Unit,
) {
    // Arranging swaps the items for move arrows; it lasts only while this menu stays in
    // composition.
    var arranging by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().background(BlitzColors.ChromeBackground).horizontalScroll(rememberScrollState()).padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        IconButton(onClick = { onTool(TimelineTool.Cursor) }) {
            Icon(Icons.Default.NearMe, "Select (A)", tint = if (tool == TimelineTool.Cursor) BlitzColors.Accent else BlitzColors.TextSecondary)
        }
        IconButton(onClick = { onTool(TimelineTool.Blade) }) {
            Icon(Icons.Default.ContentCut, "Blade (B)", tint = if (tool == TimelineTool.Blade) BlitzColors.Accent else BlitzColors.TextSecondary)
        }
        IconButton(onClick = onLinked) {
            Icon(if (linked) Icons.Default.Link else Icons.Default.LinkOff, if (linked) "Audio linked" else "Audio unlinked", tint = BlitzColors.TextSecondary)
        }
        MenuButton("◀ Move", !busy) { onMove(-1) }
        MenuButton("Move ▶", !busy) { onMove(1) }
        // Items come in the order EditorMenuOrder holds, so moves show on the next composition.
        for (item in EditorMenuOrder.items) {
            if (arranging) {
                // While arranging, the arrows move an item within the user's order.
                TextButton(onClick = { moveMenuItem(item, -1) }) { Text("‹", color = BlitzColors.TextSecondary) }
                Text(item, color = BlitzColors.TextPrimary)
                TextButton(onClick = { moveMenuItem(item, 1) }) { Text("›", color = BlitzColors.TextSecondary) }
            } else {
                // Zoom items stay usable while an edit runs; every other item is disabled while
                // busy.
                MenuButton(item, !busy || item.startsWith("Zoom")) { onItem(item) }
            }
        }
        // Entering arrange mode is reported; leaving it is not.
        IconButton(onClick = {
            arranging = !arranging
            if (arranging) trackProductEvent(ProductEvent.MENU_REORDER_MODE_ENTERED)
        }) {
            Icon(if (arranging) Icons.Default.Check else Icons.Default.Tune, if (arranging) "Done" else "Arrange the menu", tint = BlitzColors.TextSecondary)
        }
    }
}

private fun moveMenuItem(item: String, delta: Int) {
    val before = EditorMenuOrder.items
    // Comparing the order before and after means an event is reported only when the order actually
    // changed.
    EditorMenuOrder.move(item, delta)
    if (EditorMenuOrder.items != before) trackProductEvent(ProductEvent.MENU_REORDERED, mapOf("item" to item))
}

@Composable
private fun RowScope.MenuButton(label: String, enabled: Boolean, onClick: () -> Unit) {
    // A disabled label uses the tertiary colour.
    TextButton(onClick = onClick, enabled = enabled) {
        Text(label, color = if (enabled) BlitzColors.TextPrimary else BlitzColors.TextTertiary)
    }
}

/** A side panel sliding in from its edge by the presentation's progress; its inner edge resizes it. */
@Composable
private fun SidePanel(presentation: PanelPresentation<EditorPanelContent>, edge: PanelEdge, content: @Composable () -> Unit) {
    val panel = presentation.content ?: return
    // The transcript and subtitles belong to the start edge, and everything else to the end edge.
    val panelEdge = if (panel.transcript || panel.subtitles) PanelEdge.Start else PanelEdge.End
    // Sounds, TTS and record never use a side panel; they are drawn over the editor instead.
    if (panelEdge != edge || panel.sounds || panel.tts || panel.record) return
    // The width starts from the width last saved for this kind of panel, or 420 dp for other
    // panels, and restarts when the kind changes.
    var width by remember(panel.ai, panel.transcript, panel.subtitles) {
        mutableStateOf(
            when {
                panel.ai -> SidePanelWidths.ai
                panel.transcript -> SidePanelWidths.transcript
                panel.subtitles -> SidePanelWidths.subtitles
                else -> 420.dp
            }
        )
    }
    val density = LocalDensity.current
    // The AI editor expanded takes the whole width.
    val size = if (panel.fullScreen) Modifier.fillMaxWidth(presentation.progress) else Modifier.width(width * presentation.progress)
    Row(size.fillMaxHeight().background(BlitzColors.DetailBackground)) {
        val handle = @Composable {
            Box(
                Modifier.width(4.dp).fillMaxHeight().background(BlitzColors.Divider).pointerInput(panel.ai, panel.transcript, panel.subtitles) {
                    detectHorizontalDragGestures { change, dx ->
                        change.consume()
                        // The drag is converted from pixels to dp. On the end edge the handle sits
                        // on the left, so dragging left widens the panel: a 420 dp panel dragged
                        // 20 dp left becomes 440 dp.
                        val delta = with(density) { dx.toDp() } * (if (edge == PanelEdge.End) -1f else 1f)
                        // The width is clamped to 280..900 dp and stored per panel kind, so that
                        // panel opens at this width next time.
                        width = (width + delta).coerceIn(280.dp, 900.dp)
                        when {
                            panel.ai -> SidePanelWidths.ai = width
                            panel.transcript -> SidePanelWidths.transcript = width
                            panel.subtitles -> SidePanelWidths.subtitles = width
                        }
                    }
                }
            )
        }
        // The handle goes on the inner side: left for the end panel, right for the start panel.
        if (edge == PanelEdge.End) handle()
        Box(Modifier.weight(1f).fillMaxHeight()) { content() }
        if (edge == PanelEdge.Start) handle()
    }
}

/** Trims a clip to a span inside what its source allows. */
@Composable
private fun TrimPanel(clip: ClipSnapshot, enabled: Boolean, onClose: () -> Unit, onApply: (ClipSnapshot, Double, Double) -> Unit) {
    // The range starts at the clip's span on the timeline and resets when another clip is given.
    var range by remember(clip) {
        mutableStateOf(clip.startTime.toFloat()..(clip.startTime + clip.duration).toFloat())
    }
    Column(Modifier.fillMaxWidth().padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Trim clip", color = BlitzColors.TextPrimary, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text("Close") }
        }
        // The slider's bounds are how far the source lets the clip extend.
        RangeSlider(
            value = range,
            onValueChange = { range = it },
            valueRange = clip.minTrimStart.toFloat()..clip.maxTrimEnd.toFloat(),
        )
        Text("${formatTimecode(range.start.toDouble())} – ${formatTimecode(range.endInclusive.toDouble())}", color = BlitzColors.TextSecondary)
        // Apply needs a span longer than 0.05 s as well as no running edit.
        TextButton(
            onClick = { onApply(clip, range.start.toDouble(), range.endInclusive.toDouble()) },
            enabled = enabled && range.endInclusive - range.start > 0.05f,
        ) { Text("Apply trim") }
    }
}

@Composable
private fun StatusLine(busy: String?, notice: String?, error: String?, onDismissError: () -> Unit) {
    Row(
        Modifier.fillMaxWidth().height(28.dp).background(BlitzColors.ToolbarBackground).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A spinner and the busy label appear only while an edit runs.
        if (busy != null) {
            CircularProgressIndicator(Modifier.size(14.dp), strokeWidth = 2.dp)
            Text(busy, color = BlitzColors.TextSecondary)
        }
        notice?.let { Text(it, color = BlitzColors.TextSecondary) }
        Spacer(Modifier.weight(1f))
        error?.let {
            // The error is held to one line so the status bar keeps its 28 dp height.
            Text(it, color = BlitzColors.Playhead, maxLines = 1)
            TextButton(onClick = onDismissError) { Text("Dismiss") }
        }
    }
}

/** Heights of the compact layout: the title bar, the preview and the panel under it. */
private fun panelGeometry(height: Dp): MobilePanelGeometry {
    val title = 48f
    // The title is fixed at 48, the panel takes 45% of what remains, and the preview gets the
    // rest. At 800 dp, for example, the panel is 338.4 and the preview 413.6.
    val panel = (height.value - title) * 0.45f
    return MobilePanelGeometry(title, height.value - title - panel, panel)
}
