/*
 * Lets native code call back into Kotlin through JNA, passing nothing.
 */
package com.gardanor.app

import com.sun.jna.Callback

/**
 * A JNA callback with no arguments and no result, for the updater's notifications.
 */
fun interface UpdateCallback : Callback {
    fun invoke()
}
