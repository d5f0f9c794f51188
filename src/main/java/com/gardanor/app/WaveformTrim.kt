/*
 * Shows an audio source's waveform as a trim strip where two handles are dragged to choose start
 * and end seconds. When the path changes, 256 peak values are loaded through audioWaveform on a
 * background dispatcher, with a progress bar until they arrive and a message if the call throws. A
 * drag maps the touch x position to seconds across duration and reports the new pair through
 * onChange. The caller owns start and end and must pass the new values back for the handles to
 * move.
 */
package com.gardanor.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.audioWaveform

@Composable
fun WaveformTrim(
    path: String,
    duration: Double,
    start: Double,
    end: Double,
    enabled: Boolean = true,
    onChange: (Double, Double) -> Unit,
) {
    // Both states are keyed on path, so switching source resets them and shows the progress bar
    // until the new load finishes.
    var peaks by remember(path) { mutableStateOf<List<Float>>(emptyList()) }
    var failed by remember(path) { mutableStateOf<String?>(null) }
    // The pointerInput block restarts only when duration or enabled change, so these let it read
    // the latest range and callback rather than the first ones captured.
    val range by rememberUpdatedState(start to end)
    val change by rememberUpdatedState(onChange)
    val accentColor = Color(0xFFFF9428)

    LaunchedEffect(path) {
        // Any exception from the load goes to failed and its message, and a returned list goes to
        // peaks.
        runCatching {
            withContext(Dispatchers.Default) {
                audioWaveform(path, 256u)
            }
        }.onSuccess {
            peaks = it
        }.onFailure {
            failed = it.message
        }
    }

    if (failed != null) {
        Text(tr("Waveform unavailable for this source."))
        return
    }
    if (peaks.isEmpty()) {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        return
    }

    val modifier = Modifier
        .fillMaxWidth()
        .height(96.dp)
        .edgeGestureExclusion()
        .pointerInput(duration, enabled) {
            // With input disabled or a non-positive duration, no drag handler is installed, so
            // seconds are never computed by scaling with a zero duration.
            if (!enabled || duration <= 0.0) return@pointerInput
            var dragStart = true
            // True means the start handle moves. Example: width 1000 px, duration 60 s, touch at x
            // 250 gives 15 s; with a range of 10 to 40, 5 is less than 25, so start is chosen. A
            // tie picks end.
            detectDragGestures(
                // The drag moves whichever handle is nearer to where it began.
                onDragStart = { offset ->
                    val seconds = offset.x / size.width * duration
                    val (s, e) = range
                    dragStart = abs(seconds - s) < abs(seconds - e)
                },
                onDrag = { inputChange, _ ->
                    inputChange.consume()
                    val seconds = (inputChange.position.x / size.width * duration)
                        .coerceIn(0.0, duration)
                    val (s, e) = range
                    if (dragStart) {
                        // Start is held 0.01 s below end and not below 0. With end at 5.0, a drag
                        // to 6.0 gives 4.99.
                        change(seconds.coerceAtMost((e - 0.01).coerceAtLeast(0.0)), e)
                    } else {
                        // End is held 0.01 s past start and capped at duration, so the order of
                        // the pair is kept.
                        change(s, seconds.coerceAtLeast((s + 0.01).coerceAtMost(duration)))
                    }
                },
            )
        }

    Canvas(modifier = modifier) {
        drawRect(color = Color(0xFF1C1C1E))
        // This maps seconds to pixels: 15 of 60 s on a 1000 px width gives 250.
        val startX = (start / duration * size.width).toFloat()
        val endX = (end / duration * size.width).toFloat()
        drawRect(
            color = accentColor.copy(alpha = 0.07f),
            topLeft = Offset(startX, 0f),
            size = androidx.compose.ui.geometry.Size((endX - startX).coerceAtLeast(0f), size.height),
        )
        val values = peaks
        // Each peak is drawn as a vertical line centred at mid-height, spread evenly by index.
        // Amplitude is clamped to 0..1, so a line reaches at most the full height. Lines inside
        // the selection are white and the rest are gray.
        values.forEachIndexed { index, peak ->
            val x = index.toFloat() / values.size * size.width
            val amplitude = peak.coerceIn(0f, 1f) * size.height / 2
            val inRange = x in startX..endX
            drawLine(
                color = if (inRange) Color.White else Color.Gray,
                start = Offset(x, size.height / 2 - amplitude),
                end = Offset(x, size.height / 2 + amplitude),
                strokeWidth = 1.5f,
            )
        }

        // Draws a 12 dp bar centred on x but clamped to stay fully inside the canvas, plus a
        // chevron. A direction of -1 points the chevron right and 1 points it left, so both face
        // into the selection.
        fun handle(x: Float, direction: Float) {
            val width = 12.dp.toPx()
            val clamped = x.coerceIn(width / 2, size.width - width / 2)
            drawRoundRect(
                color = accentColor,
                topLeft = Offset(clamped - width / 2, 0f),
                size = androidx.compose.ui.geometry.Size(width, size.height),
                cornerRadius = CornerRadius(4.dp.toPx()),
            )
            val mid = size.height / 2
            drawLine(
                color = Color.White,
                start = Offset(clamped + direction * 2.dp.toPx(), mid - 4.dp.toPx()),
                end = Offset(clamped - direction * 2.dp.toPx(), mid),
                strokeWidth = 2.dp.toPx(),
            )
            drawLine(
                color = Color.White,
                start = Offset(clamped - direction * 2.dp.toPx(), mid),
                end = Offset(clamped + direction * 2.dp.toPx(), mid + 4.dp.toPx()),
                strokeWidth = 2.dp.toPx(),
            )
        }
        handle(startX, -1f)
        handle(endX, 1f)
        // Bars along the top and bottom edges join the two handles and frame the selection.
        drawLine(accentColor, Offset(startX, 1.dp.toPx()), Offset(endX, 1.dp.toPx()), strokeWidth = 2.dp.toPx())
        drawLine(
            accentColor,
            Offset(startX, size.height - 1.dp.toPx()),
            Offset(endX, size.height - 1.dp.toPx()),
            strokeWidth = 2.dp.toPx(),
        )
    }
}
