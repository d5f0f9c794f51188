/*
 * Draws the editor timeline and turns pointer input into editing callbacks. A fixed header column
 * sits beside a horizontally scrolled content column, and both share laneScroll so each header
 * stays level with its lane. Every x position is seconds times pps, so the ruler, clips, playhead
 * and overlay items line up, and pointer x divided by pps gives seconds back. The scroll position
 * becomes a FilmstripViewport for the lanes, so clips and tiles outside it are skipped. Blade
 * line, snap guide and trim draft are local Compose state drawn over the content; edits leave only
 * through the callbacks.
 */
package com.gardanor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.isCtrlPressed
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.ceil
import kotlin.math.roundToInt
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TrackSnapshot

/** One item of an overlay lane: id, start, end and its label. */
internal data class LaneItem(val id: String, val start: Double, val end: Double, val label: String)

/**
 * The ruler height also sizes an empty spacer above the headers, and both columns choose the video
 * or audio height by track kind, so header rows stay level with their lanes.
 */
private val RulerHeight = 22.dp
private val VideoLaneHeight = 56.dp
private val AudioLaneHeight = 40.dp
private val HeaderWidth = 48.dp

/**
 * The timeline: a ruler to scrub on, one lane per track (filmstrips for video, waveforms for
 * audio), the overlay and layout lanes, and the playhead. Times map to x as seconds times
 * [pixelsPerSecond] (pointer pixels). In the blade tool a press on a lane splits there; in the
 * cursor tool a press selects the clip under it and the selected clip's edges trim it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun EditorTimeline(
    snapshot: TimelineSnapshot,
    position: Double,
    following: Boolean,
    tool: TimelineTool,
    selectedClipId: String?,
    overlays: List<LaneItem>,
    layouts: List<LaneItem>,
    selectedOverlayId: String?,
    pixelsPerSecond: MutableState<Float>,
    onScrubStart: () -> Unit,
    onScrub: (Double) -> Unit,
    onScrubEnd: (Double) -> Unit,
    onSelectClip: (ClipSnapshot?, TrackKind?) -> Unit,
    onSelectOverlay: (String) -> Unit,
    onSelectLayout: (String) -> Unit,
    onSplit: (Double) -> Unit,
    onTrim: (ClipSnapshot, Double, Double) -> Unit,
    onToggleMute: (TrackSnapshot) -> Unit,
    onZoom: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    // Its value is the left edge of the visible span in content pixels, read below for following
    // playback and for the viewport.
    val scroll = rememberScrollState()
    // Headers and lanes scroll up and down together under the ruler.
    val laneScroll = rememberScrollState()
    // A stored zoom of zero or less means the fit has not run yet, so 50 px per second is used and
    // nothing divides by zero.
    val pps = pixelsPerSecond.value.takeIf { it > 0f } ?: 50f
    // A change of tool clears the blade line.
    val bladeHover = remember(tool) { mutableStateOf<Double?>(null) }
    val snapGuide = remember { mutableStateOf<Double?>(null) }
    // Rebuilt only when a new snapshot arrives; ClipBox uses these times as snap targets.
    val edges = remember(snapshot) { timelineEdges(snapshot) }
    // The header column and ItemLanes read the same OverlayLanes object, so the "Text" header is
    // as tall as its lane.
    val overlayLanes = remember(overlays) { OverlayLanes.of(overlays.map { Triple(it.id, it.start, it.end) }, 24.dp) }
    val layoutLanes = remember(layouts) { OverlayLanes.of(layouts.map { Triple(it.id, it.start, it.end) }, 24.dp) }
    Row(modifier.background(BlitzColors.TimelineBackground)) {
        // Track headers, level with their lanes.
        Column(Modifier.width(HeaderWidth)) {
            Box(Modifier.height(RulerHeight))
            // Children here must follow the lane column's order (tracks, then text, then zoom), or
            // headers drift away from their lanes.
            Column(Modifier.weight(1f).verticalScroll(laneScroll)) {
                for (track in snapshot.tracks) {
                    Box(Modifier.height(if (track.kind == TrackKind.VIDEO) VideoLaneHeight else AudioLaneHeight).fillMaxWidth(), Alignment.Center) {
                        IconButton(onClick = { onToggleMute(track) }) {
                            Icon(
                                if (track.isMuted) Icons.AutoMirrored.Filled.VolumeOff else Icons.AutoMirrored.Filled.VolumeUp,
                                contentDescription = if (track.isMuted) "Unmute track" else "Mute track",
                                tint = if (track.isMuted) BlitzColors.Playhead else BlitzColors.TextSecondary,
                            )
                        }
                    }
                }
                if (overlays.isNotEmpty()) LaneHeader("Text", overlayLanes)
                if (layouts.isNotEmpty()) LaneHeader("Zoom", layoutLanes)
            }
        }
        BoxWithConstraints(Modifier.weight(1f).fillMaxHeight()) {
            val viewportPx = constraints.maxWidth.toFloat()
            // Fits the whole timeline in view on first show.
            LaunchedEffect(snapshot.duration > 0.0) {
                if (snapshot.duration > 0.0 && pixelsPerSecond.value <= 0f) {
                    pixelsPerSecond.value = ((viewportPx - 40f) / snapshot.duration.toFloat()).coerceIn(4f, 400f)
                }
            }
            // Playback keeps the playhead in view, a page at a time.
            LaunchedEffect(position, following) {
                val x = (position * pps).toFloat()
                // Example at 50 px/s, 800 px wide, scrolled to 0: at 16 s x is 800, past 780, so
                // the view jumps to 780 and the playhead sits 20 px from the left until it nears
                // the right edge again.
                if (following && (x < scroll.value || x > scroll.value + viewportPx - 20f)) scroll.scrollTo((x - 20f).roundToInt().coerceAtLeast(0))
            }
            // Half a viewport of empty space follows the end, so the end can be scrolled toward
            // the middle of the view.
            val contentPx = (snapshot.duration * pps).toFloat() + viewportPx / 2f
            // Built from scroll.value during composition, so every scroll produces a new viewport
            // for TrackLane and Filmstrip to test against.
            val viewport = FilmstripViewport(scroll.value.toFloat(), scroll.value + viewportPx).withPrefetch()
            val measurer = rememberTextMeasurer()
            CompositionLocalProvider(LocalFilmstripViewport provides viewport) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) { pinchToZoomGesture(onZoom) }
                        .onPointerEvent(PointerEventType.Scroll) { event ->
                            // Ctrl + wheel zooms, like a pinch.
                            if (event.keyboardModifiers.isCtrlPressed) {
                                val dy = event.changes.firstOrNull()?.scrollDelta?.y ?: 0f
                                // Only with Ctrl held; a wheel step up (negative y) gives a factor
                                // of 1.25, down gives 0.8, and a zero delta does nothing.
                                if (dy != 0f) onZoom(if (dy < 0) 1.25f else 0.8f)
                                event.changes.forEach { it.consume() }
                            }
                        }
                        .horizontalScroll(scroll)
                ) {
                    // The full content width, converted from pixels, sets the range
                    // horizontalScroll can cover.
                    Column(
                        Modifier
                            .width(with(density) { contentPx.toDp() })
                            .fillMaxHeight()
                            .drawWithContent {
                                // Content first, so the 2 px playhead, the red blade line and the
                                // yellow snap guide are drawn over the clips, across the full
                                // height, ruler included.
                                drawContent()
                                val x = (position * pps).toFloat()
                                drawRect(BlitzColors.Playhead, Offset(x - 1f, 0f), Size(2f, size.height))
                                bladeHover.value?.let { drawRect(Color.Red, Offset((it * pps).toFloat() - 0.5f, 0f), Size(1.5f, size.height)) }
                                snapGuide.value?.let { drawRect(Color.Yellow, Offset((it * pps).toFloat() - 0.5f, 0f), Size(1f, size.height)) }
                            }
                    ) {
                        // The ruler is outside the vertically scrolled column, so it stays put
                        // when lanes scroll up or down.
                        Ruler(snapshot.duration, pps, measurer, onScrubStart, onScrub, onScrubEnd)
                        Column(Modifier.weight(1f).verticalScroll(laneScroll)) {
                            for (track in snapshot.tracks) {
                                TrackLane(
                                    track, pps, tool, selectedClipId, edges, position, bladeHover, snapGuide,
                                    onSelectClip, onSplit, onTrim, onScrub, onScrubEnd,
                                )
                            }
                            // Zoom items get null as the selected id, so none of them shows a
                            // selection border.
                            if (overlays.isNotEmpty()) ItemLanes(overlays, overlayLanes, pps, selectedOverlayId, Color(0xFF7A4FD6), onSelectOverlay)
                            if (layouts.isNotEmpty()) ItemLanes(layouts, layoutLanes, pps, null, Color(0xFF2D7FB8), onSelectLayout)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Header cell as tall as the lane's trackHeight, the value ItemLanes also uses.
 */
@Composable
private fun LaneHeader(label: String, lanes: OverlayLanes) {
    Box(Modifier.height(lanes.trackHeight).fillMaxWidth(), Alignment.Center) {
        Text(label, color = BlitzColors.TextSecondary, fontSize = 11.sp)
    }
}

/** Time marks; a press or drag here scrubs. */
@Composable
private fun Ruler(
    duration: Double,
    pps: Float,
    measurer: androidx.compose.ui.text.TextMeasurer,
    onScrubStart: () -> Unit,
    onScrub: (Double) -> Unit,
    onScrubEnd: (Double) -> Unit,
) {
    // pointerInput(Unit) never restarts, so the gesture reads the latest callbacks and zoom
    // through these states instead of the first composition's values.
    val start by rememberUpdatedState(onScrubStart)
    val scrub by rememberUpdatedState(onScrub)
    val end by rememberUpdatedState(onScrubEnd)
    val perSecond by rememberUpdatedState(pps)
    Canvas(
        Modifier
            .fillMaxWidth()
            .height(RulerHeight)
            .pointerInput(Unit) {
                // A press scrubs at once, each move scrubs, and end gets the last time once drag
                // returns. Example at 40 px/s: a press at x 100 scrubs to 2.5 s.
                awaitEachGesture {
                    val down = awaitFirstDown()
                    var at = (down.position.x / perSecond).toDouble()
                    start()
                    scrub(at)
                    drag(down.id) { change ->
                        at = (change.position.x / perSecond).toDouble()
                        scrub(at)
                        change.consume()
                    }
                    end(at)
                }
            }
    ) {
        // A mark every 1, 2, 5, 10, 30 or 60 s, whichever leaves at least 60 px between labels.
        val step = listOf(1.0, 2.0, 5.0, 10.0, 30.0, 60.0).firstOrNull { it * pps >= 60f } ?: 120.0
        // Example at 20 px/s: 1 s gives 20 px and 2 s gives 40, both under 60, while 5 s gives
        // 100, so marks fall every 5 s. Below 1 px/s even 60 s is too close and the step becomes
        // 120 s.
        var t = 0.0
        // Marks run one step past the duration: a 12 s timeline with 5 s steps gets marks at 0, 5,
        // 10 and 15.
        while (t <= duration + step) {
            val x = (t * pps).toFloat()
            drawRect(BlitzColors.TextTertiary, Offset(x, size.height - 6f), Size(1f, 6f))
            drawText(measurer, formatTimecode(t), Offset(x + 3f, 2f), TextStyle(color = BlitzColors.TextSecondary, fontSize = 10.sp))
            t += step
        }
    }
}

/** One track: its clips; the blade gesture or selection and trim, by tool. */
@Composable
private fun TrackLane(
    track: TrackSnapshot,
    pps: Float,
    tool: TimelineTool,
    selectedClipId: String?,
    edges: List<Double>,
    position: Double,
    bladeHover: MutableState<Double?>,
    snapGuide: MutableState<Double?>,
    onSelectClip: (ClipSnapshot?, TrackKind?) -> Unit,
    onSplit: (Double) -> Unit,
    onTrim: (ClipSnapshot, Double, Double) -> Unit,
    onScrub: (Double) -> Unit,
    onScrubEnd: (Double) -> Unit,
) {
    val height = if (track.kind == TrackKind.VIDEO) VideoLaneHeight else AudioLaneHeight
    // The blade gesture gets State holders, so it reads the newest hover setter and split callback
    // without restarting.
    val currentOnBladeHover = rememberUpdatedState<(Double?) -> Unit> { bladeHover.value = it }
    val currentOnBladeSplit = rememberUpdatedState(onSplit)
    val select by rememberUpdatedState(onSelectClip)
    val viewport = LocalFilmstripViewport.current
    Box(
        Modifier
            .fillMaxWidth()
            .height(height)
            .pointerInput(tool, track.clips, pps) {
                if (tool == TimelineTool.Blade) {
                    trackLaneBladeGesture(track.clips, pps, currentOnBladeHover, currentOnBladeSplit)
                } else {
                    // A tap picks the clip whose half-open span [start, start + duration) holds
                    // the tapped time, or null with a null kind in a gap, then moves the playhead
                    // there with a one-shot scrub. Example at 50 px/s: a tap at x 250 is 5 s, so a
                    // clip from 3 s lasting 2 s is not picked.
                    detectTapGestures { at ->
                        val seconds = (at.x / pps).toDouble()
                        val clip = track.clips.firstOrNull { seconds >= it.startTime && seconds < it.startTime + it.duration }
                        select(clip, if (clip != null) track.kind else null)
                        onScrub(seconds)
                        onScrubEnd(seconds)
                    }
                }
            }
    ) {
        // Clips outside the viewport are not composed, so they load no thumbnails or waveforms.
        for (clip in track.clips) {
            if (!timelineItemVisible(clip.startTime, clip.duration, pps, viewport)) continue
            ClipBox(
                clip, track, pps, height, clip.id == selectedClipId && tool == TimelineTool.Cursor,
                edges, position, snapGuide, onTrim,
            )
        }
    }
}

@Composable
private fun ClipBox(
    clip: ClipSnapshot,
    track: TrackSnapshot,
    pps: Float,
    laneHeight: androidx.compose.ui.unit.Dp,
    selected: Boolean,
    edges: List<Double>,
    position: Double,
    snapGuide: MutableState<Double?>,
    onTrim: (ClipSnapshot, Double, Double) -> Unit,
) {
    val density = LocalDensity.current
    // While an edge is dragged, the clip shows the trimmed span.
    var draft by remember(clip) { mutableStateOf(clip.startTime to clip.startTime + clip.duration) }
    // draft holds (start, end) in seconds and resets whenever a different ClipSnapshot arrives;
    // placement reads it, so the box moves and resizes live during a trim.
    val (from, to) = draft
    val x = (from * pps).toFloat()
    val w = ((to - from) * pps).toFloat().coerceAtLeast(2f)
    Box(
        Modifier
            .offset { IntOffset(x.roundToInt(), 0) }
            .width(with(density) { w.toDp() })
            .fillMaxHeight()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(if (track.kind == TrackKind.VIDEO) Color(0xFF2B3A55) else BlitzColors.AudioClip)
            .border(if (selected) 2.dp else 1.dp, if (selected) Color.White else Color.Black, RoundedCornerShape(4.dp))
            .testTag("clip-${clip.id}")
    ) {
        // Filmstrip gets the box's x in content pixels, the same space as the viewport.
        if (track.kind == TrackKind.VIDEO) Filmstrip(clip, x, w, laneHeight)
        else Waveform(clip, w)
        if (selected) {
            // Others' edges and the playhead attract a dragged edge within 10 px.
            val targets = edges.filter { kotlin.math.abs(it - clip.startTime) > 1e-6 && kotlin.math.abs(it - (clip.startTime + clip.duration)) > 1e-6 } + position
            // The dragged start snaps to a target within 10 px (10 / pps seconds), then is kept
            // between clip.minTrimStart and 0.1 s before the end. Targets leave out the clip's own
            // edges, so an edge does not stick where it began, and add the playhead. On release
            // onTrim fires only if the span changed.
            TrimHandle(Alignment.CenterStart, pps, onDrag = { dx ->
                val snapped = snapEdge(draft.first + dx, targets, 10.0 / pps)
                snapGuide.value = snapped.snappedTo
                draft = snapped.time.coerceIn(clip.minTrimStart, draft.second - 0.1) to draft.second
            }, onEnd = {
                snapGuide.value = null
                if (draft != clip.startTime to clip.startTime + clip.duration) onTrim(clip, draft.first, draft.second)
            })
            // The end mirrors the start: kept at least 0.1 s after the start and at most
            // clip.maxTrimEnd.
            TrimHandle(Alignment.CenterEnd, pps, onDrag = { dx ->
                val snapped = snapEdge(draft.second + dx, targets, 10.0 / pps)
                snapGuide.value = snapped.snappedTo
                draft = draft.first to snapped.time.coerceIn(draft.first + 0.1, clip.maxTrimEnd)
            }, onEnd = {
                snapGuide.value = null
                if (draft != clip.startTime to clip.startTime + clip.duration) onTrim(clip, draft.first, draft.second)
            })
        }
    }
}

/**
 * An 8 px strip on one side of the clip; both drag end and cancel call onEnd, so the snap guide is
 * cleared either way.
 */
@Composable
private fun androidx.compose.foundation.layout.BoxScope.TrimHandle(
    alignment: Alignment,
    pps: Float,
    onDrag: (Double) -> Unit,
    onEnd: () -> Unit,
) {
    // The ClipBox lambdas change every composition because they capture draft, and the single
    // detector reads them through these states.
    val drag by rememberUpdatedState(onDrag)
    val end by rememberUpdatedState(onEnd)
    val perSecond by rememberUpdatedState(pps)
    Box(
        Modifier
            .align(alignment)
            .width(8.dp)
            .fillMaxHeight()
            .background(Color.White)
            .pointerInput(Unit) {
                detectHorizontalDragGestures(
                    onDragEnd = { end() },
                    onDragCancel = { end() },
                ) { change, dx ->
                    change.consume()
                    // Pixels become seconds: 25 px at 50 px/s is 0.5 s.
                    drag((dx / perSecond).toDouble())
                }
            }
    )
}

/** Thumbnails of the visible tiles of a video clip, from the shared loader. */
@Composable
private fun Filmstrip(clip: ClipSnapshot, startPx: Float, widthPx: Float, laneHeight: androidx.compose.ui.unit.Dp) {
    val path = clip.sourcePath ?: return
    val density = LocalDensity.current
    // Tiles are the lane height less 4 dp of padding, shaped 16:9: at density 2 a 52 dp tile is
    // 104 px high and about 184.9 px wide.
    val tileHeightPx = with(density) { (laneHeight - 4.dp).toPx() }
    val tilePx = tileHeightPx * 16f / 9f
    // Only visible tile indices are composed, but count covers the whole clip width, so a tile's
    // sample time depends on its index among all tiles.
    val tiles = visibleFilmstripTiles(startPx, widthPx, tilePx, LocalFilmstripViewport.current)
    val count = ceil(widthPx / tilePx).toInt().coerceAtLeast(1)
    // Samples come from the first source stretch when there is one, otherwise from the clip's trim
    // start and duration.
    val source = clip.sourceTiming.firstOrNull()
    for (index in tiles) {
        val at = filmstripSampleTime(source?.sourceStart ?: clip.trimStartTime, source?.sourceDuration ?: clip.duration, index, count)
        // Keyed by path, time and tile width; a new key starts again from null, and a failed load
        // leaves the tile empty instead of throwing.
        val image by produceState<ImageBitmap?>(null, path, at, tilePx) {
            value = runCatching { TimelineThumbnailLoader.load(path, tilePx.roundToInt(), tileHeightPx.roundToInt(), at) }.getOrNull()
        }
        // Tiles are placed relative to the clip box, whose clip cuts a partly covered last tile at
        // the edge.
        Box(
            Modifier
                .offset { IntOffset((index * tilePx).roundToInt(), 0) }
                .size(with(density) { tilePx.toDp() }, with(density) { tileHeightPx.toDp() })
        ) {
            image?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
        }
    }
}

/** Peaks of the clip's stretch of its source, one bar per 3 px. */
@Composable
private fun Waveform(clip: ClipSnapshot, widthPx: Float) {
    val path = clip.sourcePath ?: return
    // Keyed only by path, so a trim does not reload it; a failed load leaves it null and no bars
    // are drawn.
    val envelope by produceState<uniffi.gardanor.WaveformEnvelope?>(null, path) {
        value = runCatching { timelineWaveforms.load(path) }.getOrNull()
    }
    // One peak per 3 px: a 300 px clip asks for 100 peaks from its stretch of the source.
    val peaks = remember(envelope, clip, widthPx) {
        envelope?.let { waveformForClip(it, clip.sourceTiming, clip.duration, (widthPx / 3f).toInt()) }.orEmpty()
    }
    Canvas(Modifier.fillMaxSize()) {
        // Bars scale to the loudest peak; an empty list or all-zero peaks draw nothing, which also
        // avoids dividing by zero.
        val max = peaks.maxOrNull()?.takeIf { it > 0f } ?: return@Canvas
        peaks.forEachIndexed { i, peak ->
            val h = size.height * (peak / max) * 0.9f
            // Each bar is 2 px wide with a 1 px gap, centred vertically, at most 90% of the
            // height.
            drawRect(BlitzColors.AudioWave, Offset(i * 3f, (size.height - h) / 2f), Size(2f, h))
        }
    }
}

/** Overlapping items stacked in rows (OverlayLanes); a press selects one. */
@Composable
private fun ItemLanes(
    items: List<LaneItem>,
    lanes: OverlayLanes,
    pps: Float,
    selectedId: String?,
    color: Color,
    onSelect: (String) -> Unit,
) {
    val density = LocalDensity.current
    // When the rows do not fit, the lane scrolls on its own inside trackHeight, over an inner box
    // as tall as all rows.
    Box(
        Modifier
            .fillMaxWidth()
            .height(lanes.trackHeight)
            .then(if (lanes.scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier)
    ) {
        Box(Modifier.fillMaxWidth().height(lanes.contentHeight)) {
            for (item in items) {
                // Each item sits at its start time in the row OverlayLanes gives its id, with a 4
                // px width floor so a zero-length item can still be tapped.
                Box(
                    Modifier
                        .offset { IntOffset((item.start * pps).roundToInt(), lanes.rowOf(item.id) * lanes.laneHeight.roundToPx()) }
                        .width(with(density) { ((item.end - item.start) * pps).toFloat().coerceAtLeast(4f).toDp() })
                        .height(lanes.clipHeight)
                        .clip(RoundedCornerShape(4.dp))
                        .background(color)
                        .then(if (item.id == selectedId) Modifier.border(1.dp, Color.White, RoundedCornerShape(4.dp)) else Modifier)
                        .pointerInput(item.id) { detectTapGestures { onSelect(item.id) } }
                        .padding(horizontal = 4.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    Text(item.label, color = Color.White, fontSize = 10.sp, maxLines = 1)
                }
            }
        }
    }
}

/** m:ss.t for the ruler and the transport. */
internal fun formatTimecode(seconds: Double): String {
    // Rounding to tenths first keeps the carries right: 59.96 s gives 600 tenths, shown as 1:00.0,
    // and negative times show as 0:00.0.
    val tenths = (seconds.coerceAtLeast(0.0) * 10).roundToInt()
    // Minutes do not wrap at an hour: 3725 s gives 62:05.0.
    return "%d:%02d.%d".format(tenths / 600, tenths / 10 % 60, tenths % 10)
}
