package com.gardanor.app

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Detects two-finger pinch-to-zoom gestures.
 *
 * Listens on the Initial pass. While 2+ pointers are pressed, every event's changes are
 * consumed, and a non-unity zoom is forwarded to [onZoom] as the per-event pinch factor.
 * The gesture ends once no pointer is pressed.
 */
internal suspend fun PointerInputScope.pinchToZoomGesture(onZoom: (Float) -> Unit) {
    awaitEachGesture {
        // Initial pass with requireUnconsumed = false lets a pinch start even when a child already
        // took the down.
        awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)

        do {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val activeCount = event.changes.count { it.pressed }
            if (activeCount >= 2) {
                val zoom = event.calculateZoom()
                if (zoom != 1f) {
                    onZoom(zoom)
                }
                // Consuming on Initial keeps children from treating two fingers as their own
                // gestures.
                event.changes.forEach { it.consume() }
            }
        } while (event.changes.any { it.pressed })
    }
}
