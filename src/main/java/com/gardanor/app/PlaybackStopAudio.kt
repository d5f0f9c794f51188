/*
 * Stops preview audio, wrapping any thrown exception in a Result instead of propagating it.
 */
package com.gardanor.app

class PlaybackStopAudio(
    private val controller: PlaybackController,
) {
    suspend operator fun invoke(): Result<Unit> {
        return runCatching {
            controller.preview.stopAudio()
        }
    }
}
