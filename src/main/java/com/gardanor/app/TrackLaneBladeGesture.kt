package com.gardanor.app

import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import uniffi.gardanor.ClipSnapshot

/**
 * Track blade hover + click-to-split gesture for a track lane.
 *
 * The hover position is the split time that [bladeSplitTime] picks for the pointer, or `null`
 * where it finds none. A press at a valid split time consumes the event's changes and splits
 * right away.
 *
 * The callbacks are read through [State] so the long-lived pointer loop always calls the
 * latest ones.
 */
internal suspend fun PointerInputScope.trackLaneBladeGesture(
    clips: List<ClipSnapshot>,
    pixelsPerSecond: Float,
    currentOnBladeHover: State<(Double?) -> Unit>,
    currentOnBladeSplit: State<(Double) -> Unit>,
) {
    awaitPointerEventScope {
        while (true) {
            val event = awaitPointerEvent()
            // With no changes, at stays null and hover is cleared rather than left stale.
            val change = event.changes.lastOrNull()
            // Pixels to seconds: x = 300 at 100 pixels per second asks for a split near 3.0 s.
            val at = change?.position?.x?.let { bladeSplitTime(clips, (it / pixelsPerSecond).toDouble()) }
            when (event.type) {
                PointerEventType.Move, PointerEventType.Enter -> {
                    currentOnBladeHover.value(at)
                }
                PointerEventType.Exit -> {
                    currentOnBladeHover.value(null)
                }
                PointerEventType.Press -> {
                    // Hover is refreshed on press even when no split time is found.
                    currentOnBladeHover.value(at)
                    if (at != null) {
                        // Consuming stops later handlers from acting on the split press.
                        event.changes.forEach { it.consume() }
                        currentOnBladeSplit.value(at)
                    }
                }
                else -> {}
            }
        }
    }
}

/**
 * The split time the blade offers at [seconds]: the time itself while it lies inside a clip, more
 * than a twentieth of a second from both of its edges (a cut there would leave a sliver); else null.
 */
internal fun bladeSplitTime(clips: List<ClipSnapshot>, seconds: Double): Double? =
    clips.firstOrNull { seconds > it.startTime + 0.05 && seconds < it.startTime + it.duration - 0.05 }?.let { seconds }
