/*
 * Moves the item one slot down when enabled and not last; it returns false otherwise, for example
 * at index 4 of five items.
 */
package com.gardanor.app

import androidx.compose.runtime.State

internal class MoveLaterAction(
    val enabled: Boolean,
    val index: Int,
    val items: List<VideoOrderItem>,
    val move: State<(Int, Int) -> Unit>,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return if (enabled && index < items.lastIndex) {
            move.value(index, index + 1)
            true
        } else false
    }
}
