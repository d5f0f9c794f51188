/*
 * Forwards the fixed earliest value to the preview's next-frame call, returning its
 * bitmap-and-time pair or null.
 */
package com.gardanor.app

import androidx.compose.ui.graphics.ImageBitmap

class PlaybackNextFrame(
    private val controller: PlaybackController,
    private val earliest: Double,
) {
    suspend operator fun invoke(): Pair<ImageBitmap, Double>? {
        return controller.preview.nextPlaybackFrame(earliest)
    }
}
