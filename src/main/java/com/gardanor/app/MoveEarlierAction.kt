/*
 * Accessibility action that moves the item one slot up when enabled and not first, returning
 * whether it moved.
 */
package com.gardanor.app

import androidx.compose.runtime.State

internal class MoveEarlierAction(
    val enabled: Boolean,
    val index: Int,
    val move: State<(Int, Int) -> Unit>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (enabled && index > 0) {
            move.value(index, index - 1)
            true
        } else false
    }
}
