/*
 * Declares a JNA callback that takes no arguments and returns an Int.
 */
package com.gardanor.app

import com.sun.jna.Callback

fun interface CanUpdateCallback : Callback {
    fun invoke(): Int
}
