/*
 * Steps the playhead by whole frames: it pauses playback, snaps the current time to the nearest
 * frame, moves delta frames and seeks exactly there, counting the run in shared state.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlin.math.roundToLong

/**
 * Moves the playhead [delta] frames on the frame grid of [frameRate] and shows that exact frame.
 * A run of steps counts in frameStepCount from frameStepFrom; the editor reports the run once it
 * settles.
 */
fun stepFrame(
    controller: PlaybackController,
    duration: Double,
    frameStepCount: MutableState<Int>,
    position: MutableState<Double>,
    frameStepFrom: MutableState<Double>,
    frameRate: MutableState<Double>,
    delta: Int,
) {
    controller.pause()
    val fps = frameRate.value.takeIf { it > 0.0 } ?: 30.0
    // Rounding snaps an off-grid time first: at 30 fps, 1.02 s is frame 31, so a delta of 1 seeks
    // to frame 32.
    val frame = (position.value * fps).roundToLong() + delta
    val target = (frame / fps).coerceIn(0.0, duration.coerceAtLeast(0.0))
    if (frameStepCount.value == 0) frameStepFrom.value = position.value
    frameStepCount.value += 1
    position.value = target
    controller.seekExact(target)
}
