/*
 * Lets a drag pick the speed point nearest the touch and then move it, with horizontal position
 * setting its place and vertical position setting its speed.
 */
package com.gardanor.app

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs
import uniffi.gardanor.SpeedPointRecord

internal suspend fun PointerInputScope.selectPointOnDrag(
    points: MutableState<List<SpeedPointRecord>>,
    selected: MutableState<Int>,
) {
    // The point whose position is closest to the touch's fraction of the width is selected; an
    // empty list falls back to 0.
    detectDragGestures(onDragStart = { at ->
        selected.value = points.value.indices.minByOrNull { abs(points.value[it].position - at.x / size.width) } ?: 0
    }) { change, _ ->
        change.consume()
        // The index is clamped on every event because the list may have changed since the drag
        // started.
        val i = selected.value.coerceIn(points.value.indices)
        // First and last points keep their position; inner points stay between their neighbours
        val position = if (i == 0 || i == points.value.lastIndex) points.value[i].position else
            (change.position.x / size.width).toDouble().coerceIn(points.value[i - 1].position + 0.001, points.value[i + 1].position - 0.001)
        // Height maps linearly: the top edge gives 4.0, the bottom 0.1, and the middle 0.1 + 0.5 *
        // 3.9 = 2.05.
        val speed = (0.1 + (1 - change.position.y / size.height).toDouble() * 3.9).coerceIn(0.1, 4.0)
        // A new list is assigned rather than edited in place, so the state sees a changed value.
        points.value = points.value.mapIndexed { index, p -> if (index == i) SpeedPointRecord(position, speed) else p }
    }
}
