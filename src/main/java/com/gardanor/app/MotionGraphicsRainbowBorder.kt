/*
 * Draws a 2 dp border whose sweep-gradient rainbow turns continuously. An infinite transition
 * drives phase linearly from 0 to 1 every 4 seconds and restarts. On each frame,
 * motionRainbowStops turns that phase into sorted color stops, with a shared seam color at both
 * ends. The Box draws only the border, so callers size and place it through modifier.
 */
package com.gardanor.app

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp

@Composable
fun MotionGraphicsRainbowBorder(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(28.dp),
) {
    val transition = rememberInfiniteTransition(label = "Motion graphics rainbow")
    val phase by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 4_000, easing = LinearEasing)),
        label = "Rainbow angle",
    )
    Box(
        modifier.border(
            width = 2.dp,
            brush = Brush.sweepGradient(*motionRainbowStops(phase)),
            shape = shape,
        ),
    )
}

private val motionRainbow = listOf(
    Color.Red,
    Color(0xFFFF9500),
    Color.Yellow,
    Color.Green,
    Color.Cyan,
    Color.Blue,
    Color(0xFFAF52DE),
)

/**
 * Rotates the rainbow by [phase] and returns sweep-gradient stops; the ends at 0 and 1 share a
 * blended seam color so the gradient wraps around without a visible edge.
 */
fun motionRainbowStops(phase: Float): Array<Pair<Float, Color>> {
    // Wraps any phase into [0, 1), including negative values: -0.25 gives ((-0.25) + 1) % 1 =
    // 0.75.
    val shift = ((phase % 1f) + 1f) % 1f
    // Each of the seven colors starts at index/7 and moves forward by shift, wrapping past 1.
    // Sorting puts the wrapped stops back in ascending order.
    val colors = motionRainbow.mapIndexed { index, color ->
        ((index.toFloat() / motionRainbow.size) + shift) % 1f to color
    }.sortedBy { it.first }
    val start = colors.first()
    val end = colors.last()
    // Blends across the wrap gap by distance. With shift 0.1, end sits at 0.957 and start at 0.1,
    // so the fraction is 0.043 / 0.143 ≈ 0.3, giving a seam 30% of the way from purple toward red.
    val seamColor = lerp(end.second, start.second, (1f - end.first) / (1f - end.first + start.first))
    // A stop at exactly 0 is dropped because the seam already occupies 0. With shift 0 that stop
    // is Red, and the seam then equals Red anyway.
    return (listOf(0f to seamColor) + colors.filter { it.first > 0f } + listOf(1f to seamColor)).toTypedArray()
}
