/*
 * When the resources directory property is missing or blank, the function returns without doing
 * anything. Otherwise, on Windows, it first makes the packaged native folder the DLL search
 * directory, then gives the Rust core the canonical resources path.
 */
package com.gardanor.app

import com.sun.jna.Native
import com.sun.jna.WString
import java.io.File
import uniffi.gardanor.setBundledResourcesDirectory

/** Loads packaged Windows DLLs and points the Rust core at bundled AI assets. */
internal fun initializeDesktopRuntime() {
    val resources = System.getProperty("compose.application.resources.dir")
        ?.takeIf(String::isNotBlank)
        ?.let(::File) ?: return
    if (System.getProperty("os.name").startsWith("Windows", ignoreCase = true)) {
        val nativeDir = resources.resolve("native").canonicalFile
        check(nativeDir.isDirectory) { "The installed native libraries are missing: $nativeDir" }
        val kernel = Native.load("kernel32", WindowsDllDirectory::class.java)
        // A false return is turned into an exception that carries the Windows error code.
        check(kernel.SetDllDirectoryW(WString(nativeDir.path))) {
            "Could not configure the installed native libraries (${Native.getLastError()})"
        }
    }
    setBundledResourcesDirectory(resources.canonicalPath)
}
