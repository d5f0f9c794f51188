package com.gardanor.app

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min

internal val LocalFilmstripViewport: ProvidableCompositionLocal<FilmstripViewport> =
    staticCompositionLocalOf { FilmstripViewport(0f, 0f) }

internal fun timelineItemVisible(
    start: Double,
    duration: Double,
    pixelsPerSecond: Float,
    viewport: FilmstripViewport,
): Boolean {
    val margin = 80f
    // An empty viewport, such as the default 0..0, treats every item as visible; items within 80
    // px of the edges also count.
    return viewport.endPx <= viewport.startPx ||
        start * pixelsPerSecond < viewport.endPx + margin &&
        (start + duration) * pixelsPerSecond > viewport.startPx - margin
}

/** Indices of the tiles of a strip starting at [startPx] with width [widthPx]
 *  that intersect the viewport; empty when no part of the strip is visible. */
internal fun visibleFilmstripTiles(
    startPx: Float,
    widthPx: Float,
    tilePx: Float,
    viewport: FilmstripViewport,
): IntRange {
    if (widthPx <= 0f || tilePx <= 0f || viewport.endPx <= viewport.startPx ||
        startPx >= viewport.endPx || startPx + widthPx <= viewport.startPx) {
        return IntRange.EMPTY
    }
    // Example: width 250, tile 100 gives 3 tiles, the last one partial.
    val count = ceil(widthPx / tilePx).toInt().coerceAtLeast(1)
    val first = floor(max(viewport.startPx - startPx, 0f) / tilePx)
        .toInt().coerceIn(0, count - 1)
    // Example: strip at 0, viewport 120..260: first is 1, last is ceil(250/100)-1 = 2.
    val last = (ceil(min(viewport.endPx - startPx, widthPx) / tilePx).toInt() - 1)
        .coerceIn(first, count - 1)
    return first..last
}

internal fun FilmstripViewport.withPrefetch(): FilmstripViewport {
    if (endPx <= startPx) return this
    // Widens by half the viewport on each side: 100..300 becomes 0..400.
    val overscan = (endPx - startPx) / 2f
    return FilmstripViewport(startPx - overscan, endPx + overscan)
}

/** Sample times are quantized to quarter seconds so nearby requests share cached decodes. */
internal fun filmstripSampleTime(start: Double, duration: Double, index: Int, count: Int): Double {
    val raw = start + duration * (index + 0.5) / count.coerceAtLeast(1)
    // Example: 1.3 s becomes 1.25 s; ties round to even, then the clamp keeps it inside the clip.
    val quantized = Math.rint(raw * 4.0) / 4.0
    return quantized.coerceIn(start, start + duration.coerceAtLeast(0.0))
}
