/*
 * A JNA callback type that native code calls with a wide-string path and that returns an Int.
 */
package com.gardanor.app

import com.sun.jna.Callback
import com.sun.jna.WString

fun interface RunUpdateCallback : Callback {
    fun invoke(path: WString): Int
}
