/*
 * Turns per-axis alignment reports during a drag into one callback each time either axis newly
 * becomes aligned. Call begin first; update does nothing until then and again after end.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

/**
 * Calls [onSnap] whenever a drag arrives at alignment on either axis --
 * once per entry, not continuously while it stays there.
 */
class CenterSnapFeedback(private val onSnap: () -> Unit) {
    private var active = false
    private var alignedX = false
    private var alignedY = false

    fun begin(x: Boolean, y: Boolean) {
        active = true
        alignedX = x
        alignedY = y
    }

    fun update(x: Boolean, y: Boolean) {
        if (!active) return
        // If x was already aligned and y just arrives, y alone triggers; staying aligned on both
        // triggers nothing.
        val newlyAligned = (x && !alignedX) || (y && !alignedY)
        alignedX = x
        alignedY = y
        if (newlyAligned) onSnap()
    }

    fun end() {
        active = false
        alignedX = false
        alignedY = false
    }
}

@Composable
fun rememberCenterSnapFeedback(): CenterSnapFeedback {
    val haptics = LocalHapticFeedback.current
    // A changed haptics provider builds a new instance, dropping any drag state.
    return remember(haptics) {
        CenterSnapFeedback {
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
