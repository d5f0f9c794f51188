/*
 * Draws small line icons onto a Compose DrawScope. Every coordinate, radius and stroke width is a
 * fraction of the current draw area's width, height or smaller side, so each glyph scales with
 * whatever size it is given. Only the video camera has a composable wrapper; the other functions
 * must be called inside a drawing block such as a Canvas lambda. Each call builds its own Path and
 * shares no state, so the order of calls does not matter.
 */
package com.gardanor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.unit.Dp

/**
 * A video camera glyph (rounded body plus a filled trapezoid lens),
 * sized via [size] and painted in [color].
 */
@Composable
fun VideoCameraGlyph(size: Dp, color: Color, modifier: Modifier = Modifier) {
    // Sizing the Canvas through the modifier makes the DrawScope's size equal to this Dp in
    // pixels, which drawVideoCamera then divides up.
    Canvas(modifier.size(size)) {
        drawVideoCamera(color)
    }
}

/**
 * For 100x100 the body is 66x62 at top 19, and the lens runs from x 70 to 100.
 */
fun DrawScope.drawVideoCamera(color: Color) {
    val w = size.width
    val h = size.height
    val bodyWidth = w * 0.66f
    val bodyHeight = h * 0.62f
    val top = (h - bodyHeight) / 2f
    val corner = bodyHeight * 0.22f
    // Camera body.
    drawRoundRect(
        color = color,
        topLeft = Offset(0f, top),
        size = Size(bodyWidth, bodyHeight),
        cornerRadius = CornerRadius(corner, corner)
    )
    // Trapezoid lens to the right of the body.
    val path = Path()
    val gap = w * 0.04f
    // The lens's near edge spans 40% of the body height around the vertical centre, which is 24.8
    // px tall in that example. The far edge spans the full body height, giving the trapezoid.
    path.moveTo(bodyWidth + gap, h / 2f - bodyHeight * 0.2f)
    path.lineTo(w, top)
    path.lineTo(w, top + bodyHeight)
    path.lineTo(bodyWidth + gap, h / 2f + bodyHeight * 0.2f)
    path.close()
    drawPath(path, color)
}

/** Two vertical lines with arrowheads pointing in opposite directions (sort). */
fun DrawScope.drawSortArrows(color: Color) {
    // The Stroke object is used only for its width, so these lines keep the default butt cap.
    val stroke = Stroke(width = size.minDimension * 0.09f)
    val w = size.width
    val h = size.height
    val inset = h * 0.12f
    // The left shaft has its head at the bottom and the right shaft has its head at the top.
    val pairs = listOf(w * 0.3f to false, w * 0.7f to true)
    for ((x, pointUp) in pairs) {
        val top = inset
        val bottom = h - inset
        drawLine(color, Offset(x, top), Offset(x, bottom), stroke.width)
        val headY = if (pointUp) top else bottom
        // The head's two strokes slope back along the shaft: downward from the top for an up arrow
        // and upward from the bottom for a down arrow.
        val dir = if (pointUp) 1f else -1f
        val headSize = h * 0.22f
        drawLine(color, Offset(x, headY), Offset(x - headSize * 0.6f, headY + headSize * dir), stroke.width)
        drawLine(color, Offset(x, headY), Offset(x + headSize * 0.6f, headY + headSize * dir), stroke.width)
    }
}

/** Rounded rectangle with a vertical divider (collapse/expand sidebar). */
fun DrawScope.drawSidebarToggle(color: Color) {
    val strokeWidth = size.minDimension * 0.075f
    // A stroke is centred on its path, so insetting by half its width keeps the outline inside the
    // bounds. At 40x40 the stroke is 3 px and the rectangle is 37x37 at 1.5.
    val inset = strokeWidth / 2f
    val corner = size.minDimension * 0.18f
    drawRoundRect(
        color = color,
        topLeft = Offset(inset, inset),
        size = Size(size.width - strokeWidth, size.height - strokeWidth),
        cornerRadius = CornerRadius(corner, corner),
        style = Stroke(strokeWidth)
    )
    val x = size.width * 0.38f
    drawLine(color, Offset(x, inset), Offset(x, size.height - inset), strokeWidth)
}

/** Notification bell: dome body, base rim, and a clapper. */
fun DrawScope.drawBell(color: Color) {
    val strokeWidth = size.minDimension * 0.085f
    val w = size.width
    val h = size.height
    val path = Path()
    // Dome top + sides meeting the rim.
    path.moveTo(w * 0.22f, h * 0.68f)
    path.lineTo(w * 0.78f, h * 0.68f)
    path.lineTo(w * 0.70f, h * 0.56f)
    path.lineTo(w * 0.70f, h * 0.42f)
    path.cubicTo(w * 0.70f, h * 0.22f, w * 0.30f, h * 0.22f, w * 0.30f, h * 0.42f)
    path.lineTo(w * 0.30f, h * 0.56f)
    path.close()
    drawPath(path, color, style = Stroke(strokeWidth))
    // Clapper.
    drawArc(
        color = color,
        startAngle = 0f,
        sweepAngle = 180f,
        useCenter = false,
        topLeft = Offset(w * 0.42f, h * 0.66f),
        size = Size(w * 0.16f, h * 0.14f),
        style = Stroke(strokeWidth)
    )
}

/** Magnifier for search. */
fun DrawScope.drawMagnifier(color: Color) {
    val strokeWidth = size.minDimension * 0.11f
    val r = size.minDimension * 0.32f
    val c = Offset(size.width * 0.44f, size.height * 0.44f)
    drawCircle(color, radius = r, center = c, style = Stroke(strokeWidth))
    // The factor 0.72 is close to 1/√2, so the handle starts near the ring's 45-degree point
    // toward the lower right.
    val start = Offset(c.x + r * 0.72f, c.y + r * 0.72f)
    drawLine(color, start, Offset(size.width * 0.88f, size.height * 0.88f),
        strokeWidth, StrokeCap.Round)
}

/** Settings gear: outer ring plus teeth, with a center hub. */
fun DrawScope.drawGear(color: Color) {
    val strokeWidth = size.minDimension * 0.1f
    val outer = size.minDimension * 0.34f
    val inner = size.minDimension * 0.15f
    val c = Offset(size.width / 2f, size.height / 2f)
    drawCircle(color, radius = outer, center = c, style = Stroke(strokeWidth))
    drawCircle(color, radius = inner, center = c, style = Stroke(strokeWidth))
    // Each tooth is drawn as a vertical stub above the outer ring and rotated about the centre in
    // 45-degree steps. At 48 px the teeth reach from 16.32 to 20.64 px out.
    for (i in 0 until 8) {
        val degrees = i * 45f
        withTransform({ rotate(degrees, c) }) {
            drawLine(color, Offset(c.x, c.y - outer),
                Offset(c.x, c.y - outer - size.minDimension * 0.09f), strokeWidth)
        }
    }
}

/** Simple plus for "add". */
fun DrawScope.drawPlus(color: Color) {
    val strokeWidth = size.minDimension * 0.11f
    val inset = size.minDimension * 0.22f
    // Half the smaller side is used on both axes. At 48x48 each bar runs from 10.56 to 37.44 and
    // they cross at 24.
    val c = size.minDimension / 2f
    drawLine(color, Offset(inset, c), Offset(size.width - inset, c), strokeWidth)
    drawLine(color, Offset(c, inset), Offset(c, size.height - inset), strokeWidth)
}
