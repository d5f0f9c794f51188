/*
 * Keeps the last non-null value; a null request clears it only when progress is 0 or less, so null
 * at 0.5 keeps it.
 */
package com.gardanor.app

internal class RetainedPanelContent<T> {
    var value: T? = null
        private set

    fun update(requested: T?, progress: Float): T? {
        if (requested != null || progress <= 0f) value = requested
        return value
    }
}
