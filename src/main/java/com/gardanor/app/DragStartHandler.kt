/*
 * Begins a drag on one item by recording its id as held, zeroing the shared offset and giving
 * long-press haptic feedback.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

internal class DragStartHandler(
    val item: VideoOrderItem,
    val haptic: HapticFeedback,
    val held: MutableState<String?>,
    val offset: MutableState<Float>,
) : (Offset) -> Unit {
    /**
     * The press position is ignored.
     */
    override fun invoke(position: Offset) {
        held.value = item.id
        offset.value = 0f
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
