package com.gardanor.app

import androidx.compose.foundation.ScrollState
import kotlin.ranges.coerceAtMost

/** Scrolls down by four fifths of the viewport, stopping at the end. */
internal suspend fun ScrollState.scrollPageDown() {
    // Example: value 100, viewport 500, max 350 gives 500, capped to 350.
    val target = (value + viewportSize * 4 / 5).coerceAtMost(maxValue)
    animateScrollTo(target)
}
