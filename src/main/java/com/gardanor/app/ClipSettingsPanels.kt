/*
 * Builds the clip editing panels of the editor: speed, speed ramp and framing, a video clip's
 * settings, and an audio clip's settings. ClipSettingsPanels picks which panels to draw from the
 * panel content and feeds each one the record held in its MutableState. It turns every Apply into
 * a call to the edit callback, which carries a product event, a busy label, analytics properties
 * and a suspend block run against the EditorSession. After each revision change it reads every
 * open panel's record again off the main thread, so the controls show what the session now holds.
 * openClipOptions fills the clip or audio state when a clip's settings are opened, and each panel
 * keeps an editable draft that resets when a new record arrives.
 */
package com.gardanor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SpeedPointRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind

/** A ramp that keeps the clip's speed: its two end points at 1×. */
private val flatRamp = listOf(SpeedPointRecord(0.0, 1.0), SpeedPointRecord(1.0, 1.0))

/**
 * Opens the clip settings of [id] on a track of [kind] (audioOptions): a video clip's clip settings
 * with its source audio, or an audio clip's audio settings.
 */
internal suspend fun openClipOptions(
    kind: TrackKind,
    active: EditorSession,
    id: String,
    clipSettings: MutableState<Pair<String, ClipSettingsRecord>?>,
    audioSettings: MutableState<Pair<String, AudioClipSettingsRecord>?>,
) {
    // audioOptions returns one record per kind, and a half that comes back null clears its panel
    // state; opening a clip of one kind therefore closes the other kind's panel. Each state that
    // is set pairs the record with the clip id, which the reload below uses to tell whether the
    // panel still shows the same clip.
    val (clip, audio) = audioOptions(kind, active, id)
    clipSettings.value = clip?.let { id to it }
    audioSettings.value = audio?.let { id to it }
}

/**
 * The clip tools shown for EditorPanelContent's speed, advanced, clip and audio entries: the speed
 * multiplier, the speed-ramp and framing editor, rotate/flip with the clip's other settings, and an
 * audio clip's settings. Every change runs through [edit] (the editor's runEdit); after any edit,
 * undo or redo ([revision], runEdit's count) the shown settings are read again from the session,
 * and the panel closes when its clip is gone.
 */
@Composable
internal fun ClipSettingsPanels(
    panel: EditorPanelContent,
    session: MutableState<EditorSession?>,
    timeline: TimelineSnapshot?,
    revision: Int,
    enabled: Boolean,
    speedSettings: MutableState<Triple<String, ClipSettingsRecord, AdvancedClipRecord>?>,
    advancedSettings: MutableState<Pair<String, AdvancedClipRecord>?>,
    audioSettings: MutableState<Pair<String, AudioClipSettingsRecord>?>,
    clipSettings: MutableState<Pair<String, ClipSettingsRecord>?>,
    projectId: String,
    edit: (ProductEvent, String, Map<String, Any>, suspend (EditorSession) -> EditOutcome) -> Unit,
) {
    // Keyed on revision, so every edit, undo or redo relaunches this block and cancels a reload
    // still running for the previous revision. With no session open, nothing is read again and the
    // panels keep what they show.
    LaunchedEffect(revision) {
        val active = session.value ?: return@LaunchedEffect
        // A panel closed or moved to another clip while its settings were read keeps that change.
        suspend fun <T> reload(state: MutableState<T?>, id: String, idOf: (T) -> String, read: suspend () -> T) {
            // The read runs on the Default dispatcher, and any exception becomes null. Writing
            // that null below clears the state, which closes the panel, so a clip deleted by the
            // edit closes its own panel.
            val fresh = withContext(Dispatchers.Default) { runCatching { read() }.getOrNull() }
            // The state is written only if it still holds the clip id it had when the reload
            // began. If the user moved the clip panel from clip a to clip b during the read, a's
            // fresh record is dropped and b's stays.
            if (state.value?.let(idOf) == id) state.value = fresh
        }
        // The speed reader needs the clip snapshot, found by id across all tracks of the timeline
        // this composition had. When the clip is absent, clip!! throws inside the read;
        // runCatching turns that into null, and the speed panel closes.
        speedSettings.value?.let { (id) ->
            val clip = timeline?.tracks?.flatMap { it.clips }?.firstOrNull { it.id == id }
            reload(speedSettings, id, { it.first }) { speedSettings(active, clip!!).let { (settings, advanced) -> Triple(id, settings, advanced) } }
        }
        // The advanced, clip and audio panels are read again by id alone, each through its own
        // session call, with the same id check before writing.
        advancedSettings.value?.let { (id) -> reload(advancedSettings, id, { it.first }) { id to active.advancedClipSettings(id) } }
        clipSettings.value?.let { (id) -> reload(clipSettings, id, { it.first }) { id to selectedClipSettings(active, id) } }
        audioSettings.value?.let { (id) -> reload(audioSettings, id, { it.first }) { id to selectedAudioSettings(active, id) } }
    }
    // The framing preview bitmap follows the advanced panel's clip id and the revision. It is
    // fetched and converted on the IO dispatcher; a failure yields null, and the box then shows
    // only the black background and the knob.
    val framing by produceState<ImageBitmap?>(null, panel.advanced?.first, revision) {
        val id = panel.advanced?.first ?: return@produceState
        val active = session.value ?: return@produceState
        value = withContext(Dispatchers.IO) { runCatching { active.framingPreview(id).toImageBitmap() }.getOrNull() }
    }
    // Applying speed passes the ramp points of the advanced record along unchanged, so only the
    // multiplier moves. The flag chooses between this clip and every clip, and both values go into
    // the analytics properties.
    panel.speed?.let { (id, settings, advanced) ->
        SpeedPanel(
            settings, advanced, enabled,
            onApply = { all, speed ->
                edit(ProductEvent.SPEED_APPLIED, tr("Changing speed…"), mapOf("speed" to speed, "all_clips" to all)) {
                    it.applySpeedTo(all, id, speed, advanced.points)
                }
            },
            onRamp = {
                speedSettings.value = null
                advancedSettings.value = id to advanced
                trackProductEvent(ProductEvent.ADVANCED_SETTINGS_OPENED, mapOf("project_id" to projectId))
            },
            onClose = { speedSettings.value = null },
        )
    }
    // The framing box's aspect ratio is canvas width over height, with 16 by 9 used when there is
    // no timeline and the height kept at least 1. For example, a 1080 by 1920 canvas gives 0.5625.
    panel.advanced?.let { (id, advanced) ->
        AdvancedClipPanel(
            advanced, framing, (timeline?.canvasWidth ?: 16.0) / (timeline?.canvasHeight ?: 9.0).coerceAtLeast(1.0), enabled,
            onApply = { next ->
                edit(
                    ProductEvent.ADVANCED_SETTINGS_APPLIED, tr("Applying clip settings…"),
                    mapOf("points" to next.points.size, "zoom" to next.zoom), UpdateAdvancedClipAction(id, next),
                )
            },
            onClose = { advancedSettings.value = null },
        )
    }
    // Rotate and flip run as their own edit for each button press, apart from the draft that Apply
    // or Apply audio only sends.
    panel.clip?.let { (id, settings) ->
        ClipSettingsPanel(
            settings, enabled,
            onTransform = { action ->
                edit(ProductEvent.CLIP_SETTINGS_APPLIED, tr("Applying clip settings…"), mapOf("transform" to action.name), ApplyClipTransform(id, action))
            },
            onApply = { next ->
                edit(ProductEvent.CLIP_SETTINGS_APPLIED, tr("Applying clip settings…"), mapOf("speed" to next.speed)) {
                    it.applyClipSettings(id, next)
                }
            },
            onApplyAudio = { next ->
                edit(ProductEvent.AUDIO_SETTINGS_APPLIED, tr("Applying audio settings…"), mapOf("muted" to next.muted, "source" to "clip")) {
                    it.applySourceAudioOptions(id, next)
                }
            },
            onClose = { clipSettings.value = null },
        )
    }
    // The start slider is bounded by the timeline duration, which is 0 when no timeline is loaded;
    // AudioClipPanel widens that bound.
    panel.audio?.let { (id, settings) ->
        AudioClipPanel(
            settings, timeline?.duration ?: 0.0, enabled,
            onApply = { next ->
                edit(ProductEvent.AUDIO_SETTINGS_APPLIED, tr("Applying audio settings…"), mapOf("muted" to next.muted, "source" to "audio"), UpdateAudioClipAction(id, next))
            },
            onClose = { audioSettings.value = null },
        )
    }
}

/**
 * Every clip panel shares this frame: full width, the detail background, 16 dp padding and 10 dp
 * gaps. It scrolls vertically when the content is taller than the space.
 */
@Composable
private fun PanelColumn(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(BlitzColors.DetailBackground).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) { content() }
}

/**
 * Formats with two decimals, then strips trailing zeros, and the point before them, ahead of the
 * ×. For example, 1.0 becomes "1.00×" and then "1×", 1.5 becomes "1.5×", and 0.25 stays "0.25×"
 * because nothing there matches.
 */
private fun speedLabel(speed: Double) = "%.2f×".format(speed).replace(Regex("\\.?0+×"), "×")

/** The speed multiplier of one clip, or of every clip; the clip's ramp goes along unchanged. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun SpeedPanel(
    settings: ClipSettingsRecord,
    advanced: AdvancedClipRecord,
    enabled: Boolean,
    onApply: (Boolean, Double) -> Unit,
    onRamp: () -> Unit,
    onClose: () -> Unit,
) {
    // The draft speed restarts from the record whenever a reloaded record arrives. The all-clips
    // switch is kept across reloads and starts off each time the panel enters composition.
    var speed by remember(settings) { mutableStateOf(settings.speed) }
    var all by remember { mutableStateOf(false) }
    PanelColumn {
        PanelTitle(tr("Speed"), tr("Close Speed"), onClose)
        Text(speedLabel(speed), color = BlitzColors.TextPrimary, fontSize = 28.sp)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // A chip shows as selected only when the draft equals its preset exactly, so a slider
            // value such as 1.37 selects none of them.
            listOf(0.25, 0.5, 0.75, 1.0, 1.5, 2.0, 3.0, 4.0).forEach { preset ->
                FilterChip(speed == preset, { speed = preset }, { Text(speedLabel(preset)) })
            }
        }
        // The slider covers the same 0.25 to 4 span as the presets, so any chip value can also be
        // reached by dragging.
        Slider(speed.toFloat(), { speed = it.toDouble() }, valueRange = 0.25f..4f)
        // The count shown is the record's ramp points, not the draft's, since this panel does not
        // edit the ramp.
        Text(
            if (advanced.points.isEmpty()) tr("No speed ramp") else trf("Speed ramp: %@ points", advanced.points.size),
            color = BlitzColors.TextSecondary, fontSize = 13.sp,
        )
        // Opening the ramp editor is disabled while an edit runs, like Apply.
        OutlinedButton(onClick = onRamp, enabled = enabled) { Text(tr("Speed ramp & framing…")) }
        StyleSwitch(tr("Apply to all clips"), all) { all = it }
        Button(onClick = { onApply(all, speed) }, enabled = enabled) { Text(tr("Apply")) }
    }
}

/**
 * The advanced clip editor: the speed ramp (tap to add a point, drag to move the nearest one; up is
 * faster) and the framing, a zoom and an offset knob dragged over the clip's framing preview.
 */
@Composable
private fun AdvancedClipPanel(
    advanced: AdvancedClipRecord,
    framing: ImageBitmap?,
    aspect: Double,
    enabled: Boolean,
    onApply: (AdvancedClipRecord) -> Unit,
    onClose: () -> Unit,
) {
    // An empty ramp is edited as flatRamp, so applying a clip that had no ramp sends those two 1×
    // points. All five drafts are keyed on the record and reset when a new one arrives.
    val points = remember(advanced) { mutableStateOf(advanced.points.ifEmpty { flatRamp }) }
    val selected = remember(advanced) { mutableStateOf(0) }
    val knobX = remember(advanced) { mutableStateOf(advanced.offsetX.toFloat()) }
    val knobY = remember(advanced) { mutableStateOf(advanced.offsetY.toFloat()) }
    var zoom by remember(advanced) { mutableStateOf(advanced.zoom.toFloat()) }
    PanelColumn {
        PanelTitle(tr("Speed ramp & framing"), tr("Close speed ramp"), onClose)
        Text(tr("Tap to add a point, drag a point to change its speed."), color = BlitzColors.TextSecondary, fontSize = 13.sp)
        // The pointerInput keys are the MutableState holders, which are recreated with each new
        // record. The tap and drag handlers therefore restart on the new drafts instead of writing
        // to stale ones.
        Canvas(
            Modifier.fillMaxWidth().height(140.dp).background(BlitzColors.FieldBackground)
                .pointerInput(points) { addPointOnTap(points) }
                .pointerInput(points, selected) { selectPointOnDrag(points, selected) }
                .testTag("speed-ramp"),
        ) {
            // Maps a speed to a y coordinate with 0.1 at the bottom and 4.0 at the top. For
            // example, 1.0 lands at 1 − 0.9 / 3.9 of the height, about 77% of the way down.
            fun y(speed: Double) = ((1 - (speed - 0.1) / 3.9) * size.height).toFloat()
            // A reference line marks 1× speed across the full width.
            drawLine(BlitzColors.Divider, Offset(0f, y(1.0)), Offset(size.width, y(1.0)))
            // Point positions run from 0 to 1 across the width. Neighbours are joined in list
            // order, and the selected index is drawn in the playhead colour.
            val at = points.value.map { Offset((it.position * size.width).toFloat(), y(it.speed)) }
            at.zipWithNext { a, b -> drawLine(BlitzColors.Accent, a, b, strokeWidth = 3f) }
            at.forEachIndexed { i, o -> drawCircle(if (i == selected.value) BlitzColors.Playhead else BlitzColors.TextPrimary, 6.dp.toPx(), o) }
        }
        Row {
            // getOrNull leaves the label empty when the selected index lies outside the current
            // list.
            Text(
                points.value.getOrNull(selected.value)?.let { trf("Point %@ of %@: %@", selected.value + 1, points.value.size, speedLabel(it.speed)) }.orEmpty(),
                color = BlitzColors.TextSecondary, fontSize = 13.sp, modifier = Modifier.weight(1f),
            )
            // Reset replaces the draft points with flatRamp and selects the first point; nothing
            // reaches the session until Apply.
            OutlinedButton(onClick = { points.value = flatRamp; selected.value = 0 }) { Text(tr("Reset")) }
        }
        Text(tr("Framing"), color = BlitzColors.TextPrimary)
        // The box takes the canvas aspect ratio, so knob positions match the preview image
        // underneath.
        Box(
            Modifier.fillMaxWidth().aspectRatio(aspect.toFloat()).background(Color.Black)
                .pointerInput(knobX, knobY) { moveKnobOnDrag(knobX, knobY) }
        ) {
            framing?.let { Image(it, tr("Framing preview"), Modifier.fillMaxSize()) }
            Canvas(Modifier.fillMaxSize()) {
                // Knob offsets run from −1 to 1 on each axis and map linearly onto the box: −1 is
                // the left or top edge, 0 the centre and 1 the right or bottom edge. For example,
                // x = 0.5 lands at three quarters of the width.
                val o = Offset((knobX.value + 1) / 2 * size.width, (knobY.value + 1) / 2 * size.height)
                drawCircle(BlitzColors.Accent, 10.dp.toPx(), o)
                drawCircle(Color.White, 10.dp.toPx(), o, style = androidx.compose.ui.graphics.drawscope.Stroke(2.dp.toPx()))
            }
        }
        // The zoom draft is limited to 1 to 3 by its slider.
        StyleSlider(tr("Zoom"), zoom, 1f..3f) { zoom = it }
        // Apply sends a whole new record built from the four drafts, not only the parts that were
        // touched.
        Button(
            onClick = { onApply(AdvancedClipRecord(points.value, zoom.toDouble(), knobX.value.toDouble(), knobY.value.toDouble())) },
            enabled = enabled,
        ) { Text(tr("Apply")) }
    }
}

/**
 * A video clip's settings: rotate and flip at once, and its speed and source audio (volume, mute,
 * fades) applied together, or the audio alone.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ClipSettingsPanel(
    settings: ClipSettingsRecord,
    enabled: Boolean,
    onTransform: (ClipTransform) -> Unit,
    onApply: (ClipSettingsRecord) -> Unit,
    onApplyAudio: (ClipSettingsRecord) -> Unit,
    onClose: () -> Unit,
) {
    // A rotate or flip reloads the settings without dropping the unapplied slider values.
    var draft by remember(settings.copy(rotation = 0, flipHorizontal = false, flipVertical = false)) { mutableStateOf(settings) }
    PanelColumn {
        PanelTitle(tr("Clip settings"), tr("Close clip settings"), onClose)
        // Shows the applied rotation and flips from the record, not the draft, for example
        // "Rotation 90° · Flipped horizontally"; listOfNotNull drops flags that are off.
        Text(
            listOfNotNull(
                trf("Rotation %@°", settings.rotation),
                tr("Flipped horizontally").takeIf { settings.flipHorizontal },
                tr("Flipped vertically").takeIf { settings.flipVertical },
            ).joinToString(" · "),
            color = BlitzColors.TextSecondary, fontSize = 13.sp,
        )
        FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            // Each ClipTransform entry gets one button, which goes straight to onTransform without
            // touching the draft.
            ClipTransform.entries.forEach { action ->
                OutlinedButton(onClick = { onTransform(action) }, enabled = enabled) {
                    Text(tr(action.title))
                }
            }
        }
        // The sliders and the switch only change the draft; nothing is sent until one of the
        // buttons below.
        StyleSlider(tr("Speed"), draft.speed.toFloat(), 0.25f..4f) { draft = draft.copy(speed = it.toDouble()) }
        Text(tr("Source audio"), color = BlitzColors.TextPrimary)
        StyleSlider(tr("Volume"), draft.volume.toFloat(), 0f..2f) { draft = draft.copy(volume = it.toDouble()) }
        StyleSwitch(tr("Mute"), draft.muted) { draft = draft.copy(muted = it) }
        StyleSlider(tr("Fade in (seconds)"), draft.fadeIn.toFloat(), 0f..5f) { draft = draft.copy(fadeIn = it.toDouble()) }
        StyleSlider(tr("Fade out (seconds)"), draft.fadeOut.toFloat(), 0f..5f) { draft = draft.copy(fadeOut = it.toDouble()) }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Apply takes the rotation and flips from the latest record, because the draft may
            // still hold values from before a later rotate or flip.
            Button(
                onClick = { onApply(draft.copy(rotation = settings.rotation, flipHorizontal = settings.flipHorizontal, flipVertical = settings.flipVertical)) },
                enabled = enabled,
            ) { Text(tr("Apply")) }
            // Apply audio only sends the draft exactly as it stands.
            OutlinedButton(onClick = { onApplyAudio(draft) }, enabled = enabled) {
                Text(tr("Apply audio only"))
            }
        }
    }
}

/** An audio clip's settings: where it starts on the timeline, its volume, mute and fades. */
@Composable
private fun AudioClipPanel(
    settings: AudioClipSettingsRecord,
    duration: Double,
    enabled: Boolean,
    onApply: (AudioClipSettingsRecord) -> Unit,
    onClose: () -> Unit,
) {
    // The draft restarts from each record read again after an edit, so values not yet applied are
    // lost when the record changes.
    var draft by remember(settings) { mutableStateOf(settings) }
    PanelColumn {
        PanelTitle(tr("Audio"), tr("Close audio settings"), onClose)
        // The source span comes from the record and does not change while the draft is edited.
        Text(
            trf("Source %@ – %@", formatTimecode(settings.sourceStart), formatTimecode(settings.sourceEnd)),
            color = BlitzColors.TextSecondary, fontSize = 13.sp,
        )
        // The upper bound is the timeline duration, raised to the current start if that lies
        // beyond it, and to at least 1 second. Duration 10 with start 12 gives 0 to 12, and
        // duration 0 gives 0 to 1, so the range never collapses to a point.
        StyleSlider(tr("Start (seconds)"), draft.startTime.toFloat(), 0f..duration.coerceAtLeast(draft.startTime).toFloat().coerceAtLeast(1f)) {
            draft = draft.copy(startTime = it.toDouble())
        }
        StyleSlider(tr("Volume"), draft.volume.toFloat(), 0f..2f) { draft = draft.copy(volume = it.toDouble()) }
        StyleSwitch(tr("Mute"), draft.muted) { draft = draft.copy(muted = it) }
        StyleSlider(tr("Fade in (seconds)"), draft.fadeIn.toFloat(), 0f..5f) { draft = draft.copy(fadeIn = it.toDouble()) }
        StyleSlider(tr("Fade out (seconds)"), draft.fadeOut.toFloat(), 0f..5f) { draft = draft.copy(fadeOut = it.toDouble()) }
        // The whole draft is applied at once, start time and audio together.
        Button(onClick = { onApply(draft) }, enabled = enabled) { Text(tr("Apply")) }
    }
}
