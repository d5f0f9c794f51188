/*
 * Draws the overlay boxes over the video preview and turns touches into overlay edits. Overlay
 * positions and sizes are stored as fractions of the frame: letterboxRect and overlayRect map them
 * to screen pixels, and resized and the drag handler map pointer positions back. Gestures read the
 * latest overlays, selection and callbacks through rememberUpdatedState, so the pointer handlers
 * restart only when the frame size changes. During a gesture, grab records what is being done and
 * snapped records which centre lines to draw, and both are cleared when the drag ends.
 */
package com.gardanor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import uniffi.gardanor.OverlayRecord
import uniffi.gardanor.snapOverlayPosition

/** An overlay's box on the preview: its position is the box centre, its size a share of the frame. */
internal fun overlayRect(overlay: OverlayRecord, video: Rect): Rect = Rect(
    offset = Offset(
        video.left + ((overlay.positionX - overlay.width / 2) * video.width).toFloat(),
        video.top + ((overlay.positionY - overlay.height / 2) * video.height).toFloat(),
    ),
    size = Size((overlay.width * video.width).toFloat(), (overlay.height * video.height).toFloat()),
)

/**
 * Picks the box corner that a Corner names by its towardsLeft and towardsTop flags.
 */
private fun Rect.corner(corner: Corner): Offset = Offset(
    if (corner.towardsLeft) left else right,
    if (corner.towardsTop) top else bottom,
)

/** The smallest share of the frame an overlay can be resized or pinched to. */
private const val MIN_OVERLAY_SIZE = 0.02

/**
 * The overlay box with the corner opposite [corner] held still and [corner] at [point]. An overlay
 * that keeps its aspect ratio follows the pointer's horizontal distance only.
 */
private fun resized(overlay: OverlayRecord, corner: Corner, point: Offset, video: Rect): OverlayRecord {
    // The fixed corner is the diagonal opposite of the dragged one: both its horizontal and
    // vertical flags differ.
    val fixed = overlayRect(overlay, video).corner(
        Corner.entries.first { it.towardsLeft != corner.towardsLeft && it.towardsTop != corner.towardsTop },
    )
    // Sizes are fractions of the frame's width and height, floored at MIN_OVERLAY_SIZE. For
    // example, a fixed corner at x 100 and a pointer at x 180 in a 400 px wide frame give a width
    // of 0.2.
    val width = (kotlin.math.abs(point.x - fixed.x) / video.width).toDouble().coerceAtLeast(MIN_OVERLAY_SIZE)
    // With the aspect ratio kept, height scales with width and the vertical pointer distance is
    // ignored. For example, a 0.4 x 0.1 overlay dragged to width 0.2 becomes 0.2 x 0.05.
    val height = if (overlay.maintainAspectRatio) {
        width * overlay.height / overlay.width
    } else {
        (kotlin.math.abs(point.y - fixed.y) / video.height).toDouble().coerceAtLeast(MIN_OVERLAY_SIZE)
    }
    val fixedX = ((fixed.x - video.left) / video.width).toDouble()
    val fixedY = ((fixed.y - video.top) / video.height).toDouble()
    // The new centre sits half a size from the fixed corner, on the side the dragged corner
    // belongs to. Because only the distance is used, the box stays on that side even if the
    // pointer crosses over the fixed corner.
    return overlay.copy(
        positionX = if (corner.towardsLeft) fixedX - width / 2 else fixedX + width / 2,
        positionY = if (corner.towardsTop) fixedY - height / 2 else fixedY + height / 2,
        width = width,
        height = height,
    )
}

/**
 * Draws the boxes of the overlays shown at [position] over the preview frame and lets the user
 * select one, drag it (snapping to the centre), drag a corner of the selected one to resize it, or
 * pinch it. Each change goes to [onChange]; [onCommit] follows when a drag ends.
 */
@Composable
internal fun OverlayStage(
    overlays: List<OverlayRecord>,
    selectedOverlayId: String?,
    position: Double,
    frameWidth: Int,
    frameHeight: Int,
    onSelect: (String?) -> Unit,
    onChange: (OverlayRecord) -> Unit,
    onCommit: () -> Unit,
) {
    // Start is inclusive and end exclusive, so an overlay timed 2.0 to 5.0 shows at 2.0 but not at
    // 5.0. Overlays that are not visible are left out of both drawing and hit tests.
    val visible = overlays.filter { it.isVisible && position >= it.startTime && position < it.endTime }
    // These let the long-running pointer blocks see the newest values without being restarted on
    // each recomposition.
    val currentVisible by rememberUpdatedState(visible)
    val currentSelected by rememberUpdatedState(selectedOverlayId)
    val currentOnSelect by rememberUpdatedState(onSelect)
    val currentOnChange by rememberUpdatedState(onChange)
    val currentOnCommit by rememberUpdatedState(onCommit)
    var grab by remember { mutableStateOf<Grab?>(null) }
    var snapped by remember { mutableStateOf(false to false) }
    val density = LocalDensity.current
    // The touch radius around each corner of the selected overlay that starts a resize.
    val handle = with(density) { 10.dp.toPx() }
    // The pixel distance passed to snapOverlayPosition along with the frame size.
    val snapDistance = with(density) { 8.dp.toPx() }
    val snapFeedback = rememberCenterSnapFeedback()

    Canvas(
        Modifier
            .fillMaxSize()
            .pointerInput(frameWidth, frameHeight) {
                // A pinch acts only on the selected overlay, and only while it is visible;
                // otherwise the gesture is ignored.
                pinchToZoomGesture { zoom ->
                    val overlay = currentVisible.firstOrNull { it.id == currentSelected } ?: return@pinchToZoomGesture
                    grab = Grab.Pinch(overlay.id)
                    // The scale is floored so the smaller side never drops below MIN_OVERLAY_SIZE.
                    // For example, a 0.1 x 0.05 overlay can shrink by at most a factor of 0.4, to
                    // 0.04 x 0.02.
                    val scale = zoom.toDouble().coerceAtLeast(MIN_OVERLAY_SIZE / minOf(overlay.width, overlay.height))
                    currentOnChange(overlay.copy(width = overlay.width * scale, height = overlay.height * scale))
                }
            }
            .pointerInput(frameWidth, frameHeight) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    // Measured on each press from the canvas size, so hit tests match what the
                    // Canvas drew.
                    val video = letterboxRect(frameWidth, frameHeight, size.width.toFloat(), size.height.toFloat())
                    val selected = currentVisible.firstOrNull { it.id == currentSelected }
                    // A corner of the selected overlay resizes it; otherwise the topmost overlay
                    // under the pointer is picked up, and a press on nothing clears the selection.
                    val corner = selected?.let { o ->
                        Corner.entries.firstOrNull { (overlayRect(o, video).corner(it) - down.position).getDistance() <= handle }
                    }
                    val target = if (corner != null) selected
                    else currentVisible.lastOrNull { overlayRect(it, video).contains(down.position) }
                    if (target == null) {
                        currentOnSelect(null)
                        return@awaitEachGesture
                    }
                    if (target.id != currentSelected) currentOnSelect(target.id)
                    grab = if (corner != null) Grab.Resize(target.id, corner)
                    else Grab.Move(target.id, down.position - overlayRect(target, video).center)
                    snapFeedback.begin(false, false)
                    // A press with no movement selects the overlay but never commits.
                    var moved = false
                    // Each step is computed from target as it was at the press, not from the last
                    // change, so updates do not compound.
                    drag(down.id) { change ->
                        change.consume()
                        moved = true
                        val next = when (val g = grab) {
                            is Grab.Resize -> resized(target, g.corner, change.position, video)
                            is Grab.Move -> {
                                val centre = change.position - g.grabOffset
                                // The proposed centre goes in as frame fractions. The result gives
                                // the position to use and whether each axis snapped.
                                val snap = snapOverlayPosition(
                                    ((centre.x - video.left) / video.width).toDouble(),
                                    ((centre.y - video.top) / video.height).toDouble(),
                                    video.width.toDouble(),
                                    video.height.toDouble(),
                                    snapDistance.toDouble(),
                                )
                                snapFeedback.update(snap.snappedX, snap.snappedY)
                                snapped = snap.snappedX to snap.snappedY
                                target.copy(positionX = snap.x, positionY = snap.y)
                            }
                            else -> target
                        }
                        currentOnChange(next)
                    }
                    // Reached when the pointer lifts or the drag ends early. Clearing grab and
                    // snapped hides the guide lines.
                    snapFeedback.end()
                    grab = null
                    snapped = false to false
                    if (moved) currentOnCommit()
                }
            },
    ) {
        // Uses the same mapping as the gesture handler, so the drawn boxes and the hit areas line
        // up.
        val video = letterboxRect(frameWidth, frameHeight, size.width, size.height)
        val accent = Color(0xFF47B5FF)
        // Clipped to the frame, so the parts of an overlay outside it stay hidden and the
        // letterbox bars stay clear.
        clipRect(video.left, video.top, video.right, video.bottom) {
            for (overlay in visible) {
                val rect = overlayRect(overlay, video)
                val isSelected = overlay.id == selectedOverlayId
                drawRect(
                    if (isSelected) accent else Color.White.copy(alpha = 0.6f),
                    rect.topLeft,
                    rect.size,
                    style = Stroke((if (isSelected) 1.5.dp else 1.dp).toPx()),
                )
                // Corner dots mark the resize handles: they are drawn with a 4 dp radius, while
                // the touch radius is 10 dp.
                if (isSelected) {
                    for (corner in Corner.entries) {
                        drawCircle(accent, 4.dp.toPx(), rect.corner(corner))
                    }
                }
            }
            // Guide lines show while a moved overlay sits on the centre.
            if (grab is Grab.Move && snapped.first) {
                drawLine(accent, Offset(video.center.x, video.top), Offset(video.center.x, video.bottom), 1.dp.toPx())
            }
            if (grab is Grab.Move && snapped.second) {
                drawLine(accent, Offset(video.left, video.center.y), Offset(video.right, video.center.y), 1.dp.toPx())
            }
        }
    }
}
