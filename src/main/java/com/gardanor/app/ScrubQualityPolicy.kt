/*
 * Three decodes over 120 ms in a row turn on fast frames, and nothing turns them off.
 */
package com.gardanor.app

internal class ScrubQualityPolicy {
    private var slowFrames = 0
    var useFastFrames = false
        private set

    fun recordDecode(milliseconds: Long) {
        slowFrames = if (milliseconds > 120) slowFrames + 1 else 0
        if (slowFrames >= 3) useFastFrames = true
    }
}
