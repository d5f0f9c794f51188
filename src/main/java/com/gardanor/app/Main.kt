/*
 * Starts the desktop app or runs a smoke test instead. A normal start prepares canvas rendering,
 * copies bundled sounds to disk and opens the window.
 */
package com.gardanor.app

import androidx.compose.ui.window.application

fun main(args: Array<String>) {
    initializeDesktopRuntime()
    // Smoke-test mode receives the remaining arguments and returns before rendering, sounds or the
    // window are set up.
    if (args.firstOrNull() == "--smoke-test") return runDesktopPackageSmokeTest(args.drop(1))
    initializeCanvasRendering()
    installDesktopSounds()
    application {
        GardanorApp(
            title = "Gardanor",
            onCloseRequest = ::exitApplication,
        )
    }
}

private fun installDesktopSounds() {
    val loader = Thread.currentThread().contextClassLoader
    val manifest = loader.getResourceAsStream("builtin-sounds/library.json")
        ?.use { it.readBytes() }
        ?: return
    val directory = java.io.File(defaultProjectsRoot(), "BuiltInSounds")
    directory.mkdirs()
    Regex("\"permanentURL\"\\s*:\\s*\"([^\"]+)\"")
        .findAll(manifest.decodeToString())
        .map { it.groupValues[1] }
        // Only plain file names are allowed, nothing that points outside the folder.
        .onEach { require(java.io.File(it).name == it) }
        .forEach { name ->
            val destination = java.io.File(directory, name)
            // Existing files are kept, and a listed sound missing from resources is skipped.
            if (!destination.isFile) loader.getResourceAsStream("builtin-sounds/$name")?.use { input ->
                java.io.FileOutputStream(destination).use(input::copyTo)
            }
        }
    // The manifest is rewritten on every run, after the listed files.
    java.io.File(directory, "library.json").writeBytes(manifest)
}
