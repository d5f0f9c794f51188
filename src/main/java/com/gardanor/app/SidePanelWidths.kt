package com.gardanor.app

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Remembered widths for the three resizable side panels.
 * Module-scope so a width the user drags to is kept for the rest of the session.
 */
object SidePanelWidths {
    /**
     * Held only in memory, so widths return to these defaults when the process restarts.
     */
    var ai: Dp = 480.dp
    var transcript: Dp = 520.dp
    var subtitles: Dp = 440.dp
}
