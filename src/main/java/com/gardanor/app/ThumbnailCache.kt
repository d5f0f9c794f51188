package com.gardanor.app

import androidx.compose.ui.graphics.ImageBitmap

/** Process-wide cache of decoded frame thumbnails. */
private object ThumbnailCache {
    /**
     * Insertion order drives eviction; re-putting an existing key keeps its original position.
     */
    private val entries = LinkedHashMap<String, ImageBitmap>()
    // Process-wide thumbnail byte budget; above it the earliest inserted entries are evicted.
    private const val BUDGET_BYTES = 32L * 1024 * 1024

    fun get(key: String): ImageBitmap? = entries[key]

    fun put(key: String, value: ImageBitmap) {
        entries[key] = value
        // Four bytes per pixel, e.g. 1920x1080 is 8,294,400 bytes, so a fifth evicts; the newest
        // entry always stays.
        while (entries.values.sumOf { it.width.toLong() * it.height * 4 } > BUDGET_BYTES && entries.size > 1) {
            entries.remove(entries.keys.first())
        }
    }
}
