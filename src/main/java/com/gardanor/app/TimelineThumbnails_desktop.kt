/*
 * Picks the platform's user cache root from os.name and environment variables, then returns the
 * absolute Gardanor/timeline-thumbnails path beneath it.
 */
package com.gardanor.app

import java.io.File

/** Per-platform user cache directory for persisted timeline thumbnails. */
internal fun timelineThumbnailCacheDirectory(): String {
    val home = System.getProperty("user.home")
    // Prefix checks ignore case; any system neither Mac nor Windows takes the XDG branch.
    val cache = when {
        System.getProperty("os.name").startsWith("Mac", true) ->
            File(home, "Library/Caches")
        System.getProperty("os.name").startsWith("Windows", true) ->
            File(System.getenv("LOCALAPPDATA") ?: File(home, "AppData/Local").path)
        else -> System.getenv("XDG_CACHE_HOME")
            ?.takeIf { it.startsWith("/") }
            ?.let(::File) ?: File(home, ".cache")
    }
    return File(cache, "Gardanor/timeline-thumbnails").absolutePath
}
