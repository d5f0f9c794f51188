/*
 * Gives each list item two accessibility actions, Move earlier and Move later, which reorder it
 * through the shared move callback.
 */
package com.gardanor.app

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions

internal class VideoOrderItemSemantics(
    val enabled: Boolean,
    val index: Int,
    val move: State<(Int, Int) -> Unit>,
    val items: List<VideoOrderItem>,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Both actions are always listed; when disabled or at a list end they return false instead
        // of being hidden.
        semantics.customActions = listOf(
            CustomAccessibilityAction(
                "Move earlier",
                MoveEarlierAction(enabled, index, move),
            ),
            CustomAccessibilityAction(
                "Move later",
                MoveLaterAction(enabled, index, items, move),
            ),
        )
    }
}
