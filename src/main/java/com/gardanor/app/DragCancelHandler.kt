/*
 * Ends a cancelled drag by clearing the held id and resetting offset to zero.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState

internal class DragCancelHandler(
    val held: MutableState<String?>,
    val offset: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        held.value = null
        offset.value = 0f
    }
}
