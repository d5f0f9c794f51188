/*
 * JNA stdcall binding to SetDllDirectoryW, which changes the DLL search directory.
 */
package com.gardanor.app

import com.sun.jna.WString
import com.sun.jna.win32.StdCallLibrary

interface WindowsDllDirectory : StdCallLibrary {
    fun SetDllDirectoryW(directory: WString): Boolean
}
