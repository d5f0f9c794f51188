/*
 * Finishes a drag by clearing the held item id and zeroing its offset.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState

internal class DragEndHandler(
    val held: MutableState<String?>,
    val offset: MutableState<Float>,
) : () -> Unit {
    override fun invoke() {
        held.value = null
        offset.value = 0f
    }
}
