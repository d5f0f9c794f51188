/*
 * Four noise levels, each carrying a display label, a description and a threshold value.
 */
package com.gardanor.app

import kotlin.math.abs

enum class NoiseLevel(val label: String, val description: String, val threshold: Float) {
    Clean("Clean", "Studio quality, minimal background noise", 0.5f),
    Light("Light Noise", "Quiet room with slight background noise", 0.6f),
    Moderate("Moderate Noise", "Noticeable background noise (AC, traffic)", 0.7f),
    Heavy("Heavy Noise", "Loud background noise (crowd, music)", 0.8f);

    companion object {
        /**
         * Picks the entry with the smallest distance to the given value, so 0.74 gives Moderate;
         * on a tie the earlier entry wins.
         */
        fun closestTo(threshold: Float): NoiseLevel =
            entries.minBy { abs(it.threshold - threshold) }
    }
}
