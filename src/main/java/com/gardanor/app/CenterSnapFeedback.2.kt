package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback

@Composable
fun rememberCenterSnapFeedback(): CenterSnapFeedback {
    val haptics = LocalHapticFeedback.current
    // Keyed on haptics, so the callback is rebuilt only when the local haptic feedback provider
    // changes.
    return remember(haptics) {
        CenterSnapFeedback {
            haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        }
    }
}
