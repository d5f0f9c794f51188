/*
 * Seeks the controller's preview to the time fixed at construction.
 */
package com.gardanor.app

class PlaybackSeek(
    private val controller: PlaybackController,
    private val fromSeconds: Double,
) {
    suspend operator fun invoke() {
        controller.preview.seek(fromSeconds)
    }
}
