/*
 * Turns seconds and byte counts into short display strings, rounding before splitting into units.
 */
package com.gardanor.app

import kotlin.math.roundToLong

/** A length as m:ss, or h:mm:ss from an hour on: 65.4 gives "1:05". */
internal fun formatDuration(seconds: Double): String {
    // Whole seconds first, so 59.6 s shows as 1:00, not 0:60, and negatives show 0:00.
    val total = seconds.coerceAtLeast(0.0).roundToLong()
    val (hours, minutes, secs) = Triple(total / 3600, total / 60 % 60, total % 60)
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, secs) else "%d:%02d".format(minutes, secs)
}

/** A file size in decimal units with one decimal: 12_345_678 gives "12.3 MB". */
internal fun formatBytes(bytes: ULong): String {
    if (bytes < 1000u) return "$bytes B"
    var value = bytes.toDouble()
    for (unit in listOf("KB", "MB", "GB")) {
        value /= 1000
        if (value < 1000) return "%.1f %s".format(value, unit)
    }
    // Anything past GB is shown in TB, however large.
    return "%.1f TB".format(value / 1000)
}
