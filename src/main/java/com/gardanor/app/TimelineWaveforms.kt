/*
 * Builds a fixed number of waveform bars for a timeline clip by mapping each bar's clip-local time
 * span through the clip's source timing segments and taking the highest envelope peak that falls
 * in that source span. The top-level cache instance is shared by every caller in the app.
 */
package com.gardanor.app

import kotlin.math.ceil
import kotlin.math.floor
import uniffi.gardanor.ClipSourceTiming
import uniffi.gardanor.WaveformEnvelope

val timelineWaveforms = SourceWaveformCache()

fun waveformForClip(
    envelope: WaveformEnvelope,
    timing: List<ClipSourceTiming>,
    duration: Double,
    buckets: Int,
): List<Float> {
    // Empty peaks or timing, a non-positive duration or a non-positive bucket count all give an
    // empty list.
    if (envelope.peaks.isEmpty() || timing.isEmpty() || duration <= 0.0 || buckets <= 0) return emptyList()
    // Maps a clip-local time to the matching position in the source media.
    fun sourceAt(seconds: Double): Double {
        var remaining = seconds.coerceAtLeast(0.0)
        for (part in timing) {
            if (remaining < part.duration) {
                // For example, a part of 2 s that plays 4 s of source starting at 10 maps clip
                // time 1 s to source 12 s.
                return part.sourceStart + remaining / part.duration * part.sourceDuration
            }
            remaining -= part.duration
        }
        // Times past the last part clamp to the end of the last part's source span.
        val last = timing.last()
        return last.sourceStart + last.sourceDuration
    }
    // For example, 48000 Hz with 480 samples per peak gives 100 peaks per second.
    val peaksPerSecond = envelope.sampleRate.toDouble() / envelope.samplesPerPeak.toDouble()
    return List(buckets) { bucket ->
        val startTime = duration * bucket / buckets
        val endTime = duration * (bucket + 1) / buckets
        val start = floor(sourceAt(startTime) * peaksPerSecond).toInt()
            .coerceIn(0, envelope.peaks.size)
        val end = ceil(sourceAt(endTime) * peaksPerSecond).toInt()
            .coerceIn(start, envelope.peaks.size)
        var peak = 0f
        var index = start
        while (index < end) {
            peak = maxOf(peak, envelope.peaks[index].toFloat())
            index++
        }
        peak
    }
}
