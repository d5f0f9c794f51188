/*
 * Imports the chosen source into the library with its name, category, description, trim bounds and
 * volume, then hands the resulting record to onSaved.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.SoundLibraryRecord
import uniffi.gardanor.importSoundWithVolume

internal suspend fun saveAudioSheetSound(
    onSaved: (SoundLibraryRecord) -> Unit,
    selected: Pair<String, Double>,
    savedName: String,
    savedCategory: String,
    savedDescription: String,
    savedStart: Double,
    savedEnd: Double,
    savedVolume: Double,
    error: MutableState<String?>,
    saving: MutableState<Boolean>
) {
    try {
        // The import runs on the Default dispatcher, and onSaved gets the record back in the
        // caller's context.
        onSaved(withContext(Dispatchers.Default) {
            importSoundWithVolume(defaultProjectsRoot(), selected.first, savedName, savedCategory, savedDescription, savedStart, savedEnd, savedVolume)
        })
    } catch (saveError: CancellationException) {
        // Cancellation is rethrown rather than shown as a save error.
        throw saveError
    } catch (saveError: Exception) {
        error.value = saveError.message ?: "Could not save this sound."
    } finally {
        // The saving flag is cleared after success, failure or cancellation.
        saving.value = false
    }
}
