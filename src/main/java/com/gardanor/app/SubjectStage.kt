/*
 * Places a subject box on the video inside a Compose canvas and lets the user drag it, snapping
 * its centre to the frame centre. subjectRect turns a normalized placement and optional bounds
 * into pixels within the video rectangle, and snapSubject pulls offsets onto the centre lines
 * within a threshold. SubjectStage uses the same subjectRect for hit testing, snap feedback and
 * drawing, so the outline matches what the drag moves. A drag starts in onDragStart, which fixes
 * origin and dragBounds; each move then reports a snapped placement through onPreview, and the
 * drag ends with onCommit or onCancel.
 */
package com.gardanor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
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
import uniffi.gardanor.SubjectBoundsRecord
import uniffi.gardanor.SubjectPlacementRecord

// Bounds are normalized to the frame; the placement scales them around the frame centre and then offsets them.
internal fun subjectRect(
    p: SubjectPlacementRecord,
    bounds: SubjectBoundsRecord?,
    video: Rect,
): Rect {
    // Missing bounds count as the whole frame. For example, bounds x 0.25 with scale 2 gives (0.25
    // - 0.5) * 2 + 0.5 = 0, the left edge.
    val subject = bounds ?: SubjectBoundsRecord(0.0, 0.0, 1.0, 1.0)
    val scaledX = (subject.x - 0.5) * p.scale + 0.5
    val scaledY = (subject.y - 0.5) * p.scale + 0.5
    // The placement offset is added after scaling, in fractions of the video size, so p.x 0.1 on a
    // 1000 px wide video shifts the box 100 px.
    return Rect(
        offset = Offset(
            video.left + (((scaledX + p.x) * video.width).toFloat()),
            video.top + (((scaledY + p.y) * video.height).toFloat()),
        ),
        size = Size(
            (subject.width * p.scale * video.width).toFloat(),
            (subject.height * p.scale * video.height).toFloat(),
        ),
    )
}

internal fun snapSubject(
    p: SubjectPlacementRecord,
    bounds: SubjectBoundsRecord?,
    thresholdX: Double,
    thresholdY: Double,
): SubjectPlacementRecord {
    val subject = bounds ?: SubjectBoundsRecord(0.0, 0.0, 1.0, 1.0)
    // This is the subject centre's distance from the frame centre after scaling. Bounds x 0.6 and
    // width 0.2 at scale 1 give 0.2; with p.x -0.19 the sum 0.01 is within a 0.016 threshold, so x
    // becomes -0.2 and the centres line up.
    val centerX = (subject.x + subject.width / 2 - 0.5) * p.scale
    val centerY = (subject.y + subject.height / 2 - 0.5) * p.scale
    // The result is clamped to -1..1 whether or not it snapped.
    return p.copy(
        x = (if (kotlin.math.abs(p.x + centerX) <= thresholdX) -centerX else p.x).coerceIn(-1.0, 1.0),
        y = (if (kotlin.math.abs(p.y + centerY) <= thresholdY) -centerY else p.y).coerceIn(-1.0, 1.0),
    )
}

@Composable
internal fun SubjectStage(
    placement: SubjectPlacementRecord,
    bounds: SubjectBoundsRecord?,
    frameWidth: Int,
    frameHeight: Int,
    onPreview: (SubjectPlacementRecord) -> Unit,
    onCommit: () -> Unit,
    onCancel: () -> Unit,
) {
    // The pointerInput coroutine is keyed only on frame size, so it reads these holders to see the
    // latest arguments without restarting.
    val currentPlacement by rememberUpdatedState(placement)
    val currentBounds by rememberUpdatedState(bounds)
    val currentOnPreview by rememberUpdatedState(onPreview)
    val currentOnCommit by rememberUpdatedState(onCommit)
    val currentOnCancel by rememberUpdatedState(onCancel)
    // dragging is state so the canvas redraws its guides, and dragBounds keeps the bounds fixed
    // for the length of one drag.
    var dragging by remember { mutableStateOf(false) }
    var dragBounds by remember { mutableStateOf<SubjectBoundsRecord?>(null) }
    val density = LocalDensity.current
    val snapDistance = with(density) { 8.dp.toPx() }
    val snapFeedback = rememberCenterSnapFeedback()

    Canvas(
        Modifier
            .fillMaxSize()
            .pointerInput(
                frameWidth,
                frameHeight,
            ) {
                // origin is replaced at every accepted drag start, so this first value is only a
                // placeholder.
                var origin = placement
                var totalDrag = Offset.Zero
                var video = Rect.Zero
                detectDragGestures(
                    onDragStart = { start ->
                        snapFeedback.end()
                        video = letterboxRect(frameWidth, frameHeight, size.width.toFloat(), size.height.toFloat())
                        dragging = video.contains(start) &&
                            subjectRect(currentPlacement, currentBounds, video).contains(start)
                        if (dragging) {
                            origin = currentPlacement
                            dragBounds = currentBounds
                            totalDrag = Offset.Zero
                            val rect = subjectRect(origin, dragBounds, video)
                            snapFeedback.begin(
                                kotlin.math.abs(rect.center.x - video.center.x) < 0.01f,
                                kotlin.math.abs(rect.center.y - video.center.y) < 0.01f,
                            )
                            currentOnPreview(origin)
                        }
                    },
                    onDrag = { change, amount ->
                        if (dragging && video.width > 0f && video.height > 0f) {
                            change.consume()
                            // Each move is rebuilt from origin plus the total drag, so a snap
                            // never builds up and moving past the threshold releases it.
                            totalDrag += amount
                            val moved = origin.copy(
                                x = origin.x + totalDrag.x / video.width,
                                y = origin.y + totalDrag.y / video.height,
                            )
                            val snapped = snapSubject(
                                p = moved,
                                bounds = dragBounds,
                                thresholdX = (snapDistance / video.width).toDouble(),
                                thresholdY = (snapDistance / video.height).toDouble(),
                            )
                            val rect = subjectRect(snapped, dragBounds, video)
                            snapFeedback.update(
                                kotlin.math.abs(rect.center.x - video.center.x) < 0.01f,
                                kotlin.math.abs(rect.center.y - video.center.y) < 0.01f,
                            )
                            currentOnPreview(snapped)
                        }
                    },
                    onDragEnd = {
                        snapFeedback.end()
                        if (dragging) {
                            dragging = false
                            currentOnCommit()
                        }
                    },
                    onDragCancel = {
                        snapFeedback.end()
                        if (dragging) {
                            dragging = false
                            currentOnCancel()
                        }
                    },
                )
            },
    ) {
        val video = letterboxRect(frameWidth, frameHeight, size.width, size.height)
        // During a drag the frozen bounds are used, so the outline matches the placement being
        // previewed.
        val activeBounds = if (dragging) dragBounds else bounds
        val rect = subjectRect(placement, activeBounds, video)
        val accent = Color(0xFF47B5FF)
        // Clipping keeps the outline and guides out of the letterbox bars.
        clipRect(video.left, video.top, video.right, video.bottom) {
            drawRect(accent, rect.topLeft, rect.size, style = Stroke(1.5.dp.toPx()))
            if (dragging) {
                // A guide line appears only while dragging and only when the centres are within 1
                // px of each other.
                if (kotlin.math.abs(rect.center.x - video.center.x) < 1f) {
                    drawLine(
                        accent,
                        Offset(video.center.x, video.top),
                        Offset(video.center.x, video.bottom),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
                if (kotlin.math.abs(rect.center.y - video.center.y) < 1f) {
                    drawLine(
                        accent,
                        Offset(video.left, video.center.y),
                        Offset(video.right, video.center.y),
                        strokeWidth = 1.dp.toPx(),
                    )
                }
            }
        }
    }
}
