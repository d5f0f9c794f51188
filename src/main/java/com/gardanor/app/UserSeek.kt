/*
 * Performs a seek the user asked for: clamps the time, updates the position state, tells the
 * controller and logs a seek event.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState

/**
 * A seek the user asked for (timeline tap or scrub end, transcript word, layout, ...): moves the
 * playhead and the preview, then reports it from where the scrub began (scrubOrigin[0], set when a
 * scrub starts; otherwise the playhead) and clears that origin.
 */
fun userSeek(
    duration: Double,
    scrubOrigin: Array<Double?>,
    controller: PlaybackController?,
    projectId: String,
    position: MutableState<Double>,
    seconds: Double,
    precise: Boolean,
    source: String,
) {
    // A negative duration is raised to 0, so every target becomes 0; seconds 12 with duration 10
    // gives 10, and -3 gives 0.
    val target = seconds.coerceIn(0.0, duration.coerceAtLeast(0.0))
    val from = scrubOrigin[0] ?: position.value
    scrubOrigin[0] = null
    position.value = target
    if (precise) controller?.seekExact(target) else controller?.seekTo(target)
    trackProductEvent(
        ProductEvent.VIDEO_SEEKED,
        mapOf("project_id" to projectId, "source" to source, "from" to from, "to" to target),
    )
}
