/*
 * Starts the preview's audio from the stored time, returning the preview's Boolean result.
 */
package com.gardanor.app

class PlaybackStartAudio(
    private val controller: PlaybackController,
    private val fromSeconds: Double,
) {
    suspend operator fun invoke(): Boolean {
        return controller.preview.startAudio(fromSeconds)
    }
}
