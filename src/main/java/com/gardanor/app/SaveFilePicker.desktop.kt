/*
 * Picks the desktop export destination. The remembered callback opens a modal AWT save dialog
 * seeded with a cleaned name, logs open and cancel events, and passes the directory plus file name
 * to onChosen. publishExport hands the path back unchanged.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.awt.FileDialog
import java.awt.Frame

val exportDestinationHint: String = "Choose where to save the finished video."

@Composable
fun rememberExportDestinationPicker(
    onError: (String) -> Unit,
    onChosen: (suggestedPath: String) -> Unit
): (suggestedName: String) -> Unit {
    // Keyed on onChosen only, so a new onChosen yields a new callback.
    return remember(onChosen) {
        { suggestedName: String ->
            // AWT save dialog; the chosen path always ends in .mp4.
            val dialog = FileDialog(null as Frame?, "Export video", FileDialog.SAVE)
            dialog.file = "${exportBaseName(suggestedName)}.mp4"
            trackProductEvent(ProductEvent.EXPORT_SAVE_PANEL_OPENED)
            // Blocks until the user closes the dialog.
            dialog.isVisible = true
            val directory = dialog.directory
            val fileName = dialog.file
            if (directory != null && fileName != null) {
                val finalName = if (fileName.endsWith(".mp4", ignoreCase = true)) fileName else "$fileName.mp4"
                onChosen(directory + finalName)
            } else {
                trackProductEvent(ProductEvent.EXPORT_SAVE_CANCELLED)
            }
        }
    }
}

suspend fun publishExport(path: String): String = path
