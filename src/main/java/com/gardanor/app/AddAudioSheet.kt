/*
 * Runs a three-step flow for adding a sound. A file picker hands back a path, a coroutine reads
 * the file's duration off the main thread, and the trim, preview, volume and naming controls then
 * edit state that the save step reads. step alone decides which controls show, while picked keeps
 * the last readable file, so a failed later pick can fall back to it. Preview playback lives in
 * player: every range or volume edit and every navigation stops it first, and the DisposableEffect
 * hands player to PlayerDisposable for when the sheet leaves composition.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.SoundLibraryRecord
import uniffi.gardanor.SoundPreview

/**
 * The add-audio / save-sound sheet: pick an audio or video file (Select), read its length
 * (Process), then trim, preview, set the volume and name it and save it to the library (Ready).
 */
@Composable
internal fun AddAudioSheet(onBack: () -> Unit, onSaved: (SoundLibraryRecord) -> Unit) {
    // The scope is tied to this composable, so the duration read and the save are cancelled if the
    // sheet leaves composition.
    val scope = rememberCoroutineScope()
    var step by remember { mutableStateOf(AddAudioStep.Select) }
    // Path and duration of the last file that was read successfully; it stays null until the first
    // read succeeds.
    val picked = remember { mutableStateOf<Pair<String, Double>?>(null) }
    // Kept as a MutableState holder rather than a delegate, so stopPreview, PlayPreviewAction and
    // PlayerDisposable can all read and replace the current player.
    val player = remember { mutableStateOf<SoundPreview?>(null) }
    // from and to form the trim range in the same unit as the duration. Every successful read
    // resets them to the whole file, 0 to duration.
    val from = remember { mutableStateOf(0.0) }
    val to = remember { mutableStateOf(0.0) }
    // A gain on a 0..2 slider where 1f is 100%. It is converted to Double only when saving.
    val volume = remember { mutableStateOf(1f) }
    val previewLoading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val saving = remember { mutableStateOf(false) }
    var name by remember { mutableStateOf("") }
    var category by remember { mutableStateOf("") }
    var description by remember { mutableStateOf("") }
    DisposableEffect(Unit) { PlayerDisposable(player) }
    // Remembered once. It captures the state holders, not their values, so a click uses the range
    // and volume current at that moment.
    val onPreview = remember { PlayPreviewAction(scope, picked, player, from, to, volume, previewLoading, error) }

    // Picking stops any preview and clears the error before the read starts. The sheet shows
    // Process until the coroutine moves it on.
    val pick = rememberAudioFilePicker(
        onPicked = { path ->
            stopPreview(player)
            error.value = null
            step = AddAudioStep.Process
            scope.launch {
                try {
                    // probeDuration runs on Dispatchers.Default, so reading the file does not
                    // block the UI thread.
                    val duration = withContext(Dispatchers.Default) { probeDuration(path) }
                    picked.value = path to duration
                    from.value = 0.0
                    to.value = duration
                    // The name defaults to the file name without its extension, which replaces
                    // anything typed for a previous file.
                    name = File(path).nameWithoutExtension
                    step = AddAudioStep.Ready
                } catch (cancelled: CancellationException) {
                    throw cancelled
                } catch (failure: Exception) {
                    error.value = tr("That file has no audio this app can read.")
                    // If an earlier file is still in picked, this returns to Ready with that file
                    // kept; with no earlier file it goes back to Select.
                    step = if (picked.value == null) AddAudioStep.Select else AddAudioStep.Ready
                }
            }
        },
        onError = { error.value = it },
    )

    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        // weight(1f, fill = false) lets the scrolled part shrink to its content but never grow
        // past the space left, so the error line and the buttons below stay visible.
        Column(Modifier.weight(1f, fill = false).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // Entries come in declaration order, so ordinal + 1 numbers them 1, 2, 3; the
                // current step is drawn in accent and semibold.
                AddAudioStep.entries.forEach { s ->
                    Text(
                        "${s.ordinal + 1}. ${tr(s.label)}",
                        color = if (s == step) BlitzColors.Accent else BlitzColors.TextTertiary,
                        fontWeight = if (s == step) FontWeight.SemiBold else FontWeight.Normal,
                    )
                }
            }
            Text(tr("Keep an audio range in your reusable library. Video imports use only their audio."), color = BlitzColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            when (step) {
                AddAudioStep.Select -> {
                    Text(tr("Choose to extract audio from a video or select an existing audio file"), color = BlitzColors.TextPrimary)
                    Button(onClick = pick) { Text(tr("Browse Audio Files")) }
                }
                AddAudioStep.Process -> Row(verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(24.dp))
                    Text(tr("Reading audio…"), color = BlitzColors.TextSecondary, modifier = Modifier.padding(start = 12.dp))
                }
                // If picked is null, the Ready branch draws nothing.
                AddAudioStep.Ready -> picked.value?.let { (path, duration) ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(File(path).name, color = BlitzColors.TextPrimary, modifier = Modifier.weight(1f))
                        TextButton(onClick = pick, enabled = !saving.value) { Text(tr("Browse Audio Files")) }
                    }
                    Text(tr("Trim"), color = BlitzColors.TextSecondary)
                    // Any trim change stops the preview first, so the player is never left playing
                    // a range that no longer matches from and to.
                    WaveformTrim(path, duration, from.value, to.value, enabled = !saving.value) { start, end ->
                        stopPreview(player)
                        from.value = start
                        to.value = end
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        IconButton(onClick = onPreview, enabled = !saving.value) {
                            if (previewLoading.value) CircularProgressIndicator(Modifier.size(24.dp)) else previewIcon(player)
                        }
                        Text(
                            "${formatSeconds(from.value)} – ${formatSeconds(to.value)}  (${formatSeconds(to.value - from.value)})",
                            color = BlitzColors.TextSecondary,
                        )
                    }
                    // The gain is shown as a rounded percent, e.g. 1.25f shows 125%.
                    Text(trf("Volume · %@", "${(volume.value * 100).roundToInt()}%"), color = BlitzColors.TextSecondary)
                    Slider(value = volume.value, onValueChange = { stopPreview(player); volume.value = it }, valueRange = 0f..2f, enabled = !saving.value)
                    OutlinedTextField(name, { name = it }, label = { Text(tr("Name")) }, singleLine = true, modifier = Modifier.fillMaxWidth().dismissibleInput())
                    OutlinedTextField(category, { category = it }, label = { Text(tr("Category (for AI)")) }, singleLine = true, modifier = Modifier.fillMaxWidth().dismissibleInput())
                    OutlinedTextField(description, { description = it }, label = { Text(tr("Description (for AI)")) }, modifier = Modifier.fillMaxWidth().dismissibleInput())
                }
            }
        }
        error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        Spacer(Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedButton(onClick = { stopPreview(player); onBack() }, enabled = !saving.value) { Text(tr("Back")) }
            Box(Modifier.weight(1f))
            // Read during composition, so the Save click uses the pair shown by this
            // recomposition.
            val selected = picked.value
            if (saving.value) CircularProgressIndicator(Modifier.size(24.dp))
            // Guarded twice: enabled requires Ready, a picked file, a non-blank name and no save
            // running, and the click also returns early on null. saving is set before launch so
            // the button disables at once; saveAudioSheetSound receives the error and saving
            // holders to report through.
            Button(
                onClick = {
                    if (selected == null) return@Button
                    stopPreview(player)
                    error.value = null
                    saving.value = true
                    scope.launch {
                        saveAudioSheetSound(onSaved, selected, name, category, description, from.value, to.value, volume.value.toDouble(), error, saving)
                    }
                },
                enabled = step == AddAudioStep.Ready && selected != null && name.isNotBlank() && !saving.value,
            ) { Text(tr("Save to Library")) }
        }
    }
}
