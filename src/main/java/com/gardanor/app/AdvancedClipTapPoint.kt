/*
 * Adds a speed point where the user taps, keeping the list sorted by position.
 */
package com.gardanor.app

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs
import uniffi.gardanor.SpeedPointRecord

internal suspend fun PointerInputScope.addPointOnTap(points: MutableState<List<SpeedPointRecord>>) {
    detectTapGestures { at ->
        val position = (at.x / size.width).toDouble().coerceIn(0.01, 0.99)
        // Taps are ignored once 16 points exist, or when they land within 0.01 of an existing
        // point.
        if (points.value.size < 16 && points.value.none { abs(it.position - position) < 0.01 }) {
            // Vertical tap position maps to a speed between 0.1 (bottom) and 4.0 (top)
            val speed = (0.1 + (1 - at.y / size.height).toDouble() * 3.9).coerceIn(0.1, 4.0)
            // Sorting keeps positions ascending, which the drag handler's neighbour clamping
            // relies on.
            points.value = (points.value + SpeedPointRecord(position, speed)).sortedBy { it.position }
        }
    }
}
