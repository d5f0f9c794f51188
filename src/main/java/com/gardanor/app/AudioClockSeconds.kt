/*
 * Reads the preview's audio position on the default dispatcher, passing its nullable result
 * straight back.
 */
package com.gardanor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioClockSeconds(
    private val controller: PlaybackController,
) {
    suspend operator fun invoke(): Double? {
        return withContext(Dispatchers.Default) {
            controller.preview.audioPosition()
        }
    }
}
