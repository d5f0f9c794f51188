/*
 * Builds remembered click handlers that open a native AWT load dialog, filter file names by
 * extension, and pass the chosen absolute path or paths to a callback. Each call creates a fresh
 * dialog with no parent frame. Making it visible blocks until the user closes it, and only then
 * are its files read. A cancel leaves no selection, so no callback runs. Three pickers dispose the
 * dialog in a finally block and send any throwable to onError; the image picker has no such
 * handling.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.awt.FileDialog
import java.awt.Frame

/**
 * remember is keyed on both callbacks, so a new handler lambda is built only when either of them
 * changes.
 */
@Composable
fun rememberBackgroundVideoPicker(
    onPicked: (String) -> Unit,
    onError: (String) -> Unit,
): () -> Unit = remember(onPicked, onError) {
    {
        try {
            val dialog = FileDialog(null as Frame?, "Choose video background", FileDialog.LOAD)
            try {
                dialog.isMultipleMode = false
                dialog.setFilenameFilter { _, name -> isVideoFilename(name) }
                // The modal dialog blocks this thread until the user confirms or cancels.
                dialog.isVisible = true
                // files may be null or empty after a cancel, and only the first file reaches
                // onPicked.
                dialog.files?.firstOrNull()?.let { file -> onPicked(file.absolutePath) }
            } finally {
                // Disposing here frees the native dialog even when onPicked throws, which happens
                // before the catch below runs.
                dialog.dispose()
            }
        } catch (t: Throwable) {
            // This catch also receives exceptions thrown by onPicked; a null message falls back to
            // fixed text.
            onError(t.message ?: "Could not open the video picker")
        }
    }
}

@Composable
internal fun rememberVideoFilePicker(
    onLoading: (VideoImportProgress) -> Unit,
    onError: (String) -> Unit,
    onPicked: (List<String>) -> Unit,
): () -> Unit = remember(onPicked, onError) {
    {
        try {
            val dialog = FileDialog(null as Frame?, "Import videos", FileDialog.LOAD)
            try {
                dialog.isMultipleMode = true
                dialog.setFilenameFilter { _, name -> isVideoFilename(name) }
                dialog.isVisible = true
                // A null files array becomes an empty list, so after a cancel the next check skips
                // onPicked.
                val picked = dialog.files?.map { it.absolutePath } ?: emptyList()
                if (picked.isNotEmpty()) onPicked(picked)
            } finally {
                dialog.dispose()
            }
        } catch (t: Throwable) {
            onError(t.message ?: "Could not open the video picker")
        }
    }
}

@Composable
fun rememberImageFilePicker(onPicked: (String) -> Unit): () -> Unit = remember(onPicked) {
    {
        val dialog = FileDialog(null as Frame?, "Choose overlay image", FileDialog.LOAD)
        dialog.isMultipleMode = false
        dialog.setFilenameFilter { _, name -> isImageFilename(name) }
        dialog.isVisible = true
        dialog.files?.firstOrNull()?.let { file -> onPicked(file.absolutePath) }
    }
}

@Composable
fun rememberAudioFilePicker(onPicked: (String) -> Unit, onError: (String) -> Unit): () -> Unit =
    remember(onPicked, onError) {
        {
            try {
                val dialog = FileDialog(null as Frame?, "Import audio or video sound", FileDialog.LOAD)
                try {
                    dialog.isMultipleMode = false
                    // Accept video files as well as plain audio files as a sound source
                    dialog.setFilenameFilter { _, name ->
                        isVideoFilename(name) ||
                            name.substringAfterLast('.', "").lowercase() in
                            setOf("wav", "mp3", "m4a", "aac", "ogg", "opus", "flac", "aif", "aiff")
                    }
                    dialog.isVisible = true
                    dialog.files?.firstOrNull()?.let { file -> onPicked(file.absolutePath) }
                } finally {
                    dialog.dispose()
                }
            } catch (t: Throwable) {
                onError(t.message ?: "Could not open the audio picker")
            }
        }
    }

/**
 * The check is case-insensitive on the text after the last dot. For example, "clip.MP4" gives
 * "mp4" and passes, while a name with no dot gives "" and fails.
 */
private fun isVideoFilename(name: String): Boolean =
    name.substringAfterLast('.', "").lowercase() in
        setOf("mp4", "mov", "m4v", "mkv", "avi", "webm", "mpg", "mpeg", "wmv", "flv")

/**
 * Uses the same extension rule as isVideoFilename, with a set of image extensions.
 */
private fun isImageFilename(name: String): Boolean =
    name.substringAfterLast('.', "").lowercase() in setOf("png", "jpg", "jpeg", "webp")
