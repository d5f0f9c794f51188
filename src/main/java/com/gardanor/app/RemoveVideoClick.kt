/*
 * Click handler that passes its bound path to the removal callback.
 */
package com.gardanor.app

internal class RemoveVideoClick(
    private val onRemove: (String) -> Unit,
    private val path: String,
) : () -> Unit {
    override fun invoke() {
        onRemove(path)
    }
}
