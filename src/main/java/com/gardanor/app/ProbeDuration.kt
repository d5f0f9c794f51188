/*
 * Exposes the library's audio duration probe for a path as a suspend call.
 */
package com.gardanor.app

import uniffi.gardanor.probeAudioDuration

internal suspend fun probeDuration(path: String): Double = probeAudioDuration(path)
