/*
 * Builds the AI Cut sheet, a modal over a dark scrim whose silence settings, noise level and cut
 * scope live in remembered state while the sheet stays composed. The sliders and option rows
 * rewrite that state. Start reads the settings and scope, closes the sheet and passes a
 * RemoveSilenceAction to runEdit, which applies it to the editor session under the busy label
 * "Finding silence…". Closing, whether by scrim, Cancel or Start, goes through one lambda that may
 * reopen the AI editor.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SilenceSettings
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.defaultSilenceSettings

// Removes silence from the whole timeline or, when scoped to the selected clip, from that
// clip only.
private class RemoveSilenceAction(
    private val chosen: SilenceSettings,
    private val scope: CutScope,
    private val selectedClipId: MutableState<String?>,
) : suspend (EditorSession) -> EditOutcome {
    /**
     * Called by runEdit with the active session; the outcome is whatever removeSilence returns.
     */
    override suspend fun invoke(active: EditorSession): EditOutcome {
        // The selection is read from the shared state when the action runs, not when Start was
        // pressed. Timeline scope always passes null; SelectedClip scope passes the current id,
        // which is null if nothing is selected.
        val clipId = if (scope == CutScope.SelectedClip) selectedClipId.value else null
        return active.removeSilence(chosen, clipId)
    }
}

/**
 * The AI Cut sheet shown while [showAiCut] is set: noise level, detection, padding and scope, then
 * RemoveSilenceAction through runEdit. Closing it (Cancel or Start) hands the screen back to the
 * AI editor when the AI opened it ([resumeAiAfterSilence]).
 */
@Composable
internal fun AiCutSheet(
    controller: PlaybackController?,
    projectId: String,
    duration: Double,
    editorScope: CoroutineScope,
    session: MutableState<EditorSession?>,
    busyLabel: MutableState<String?>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    snapshot: MutableState<TimelineSnapshot?>,
    position: MutableState<Double>,
    saves: SaveTracker,
    overlayRevision: MutableState<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    selectedWords: MutableState<Set<String>>,
    showAiCut: MutableState<Boolean>,
    resumeAiAfterSilence: MutableState<Boolean>,
    showAiEditor: MutableState<Boolean>,
) {
    // The defaults are fetched once and kept across recompositions, so slider changes persist
    // until the sheet leaves composition.
    val settingsState = remember { mutableStateOf(defaultSilenceSettings()) }
    // The starting noise level is derived from the default threshold, so the level row agrees with
    // the slider on first show.
    val levelState = remember { mutableStateOf(NoiseLevel.closestTo(settingsState.value.threshold)) }
    // The scope is chosen once: a clip selected at first composition starts on SelectedClip,
    // otherwise on Timeline.
    val scopeState = remember { mutableStateOf(if (selectedClipId.value != null) CutScope.SelectedClip else CutScope.Timeline) }
    // Hides the sheet first, then reopens the AI editor only if the AI opened this sheet.
    val close = {
        showAiCut.value = false
        if (resumeAiAfterSilence.value) {
            // The flag is cleared so that a later close of a sheet opened by hand does not reopen
            // the AI editor.
            resumeAiAfterSilence.value = false
            showAiEditor.value = true
        }
    }
    // The scrim takes the clicks outside the sheet.
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f))
            .clickable(remember { MutableInteractionSource() }, null) { close() },
        contentAlignment = Alignment.Center,
    ) {
        // The empty clickable takes taps on the panel so that they do not fall through to the
        // scrim and close the sheet. The outer 24dp padding comes before the clip and background,
        // so it forms a margin; the inner 20dp is space inside the card.
        Column(
            Modifier.widthIn(max = 540.dp).fillMaxWidth().padding(24.dp).clip(RoundedCornerShape(16.dp))
                .background(BlitzColors.DialogBackground).clickable(remember { MutableInteractionSource() }, null) {}
                .verticalScroll(rememberScrollState()).padding(20.dp),
        ) {
            Text(tr("AI Cut"), color = BlitzColors.TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            Text(
                tr("Would you like AI to automatically detect and keep only speech segments?"),
                color = BlitzColors.TextSecondary, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp, bottom = 12.dp),
            )
            // Headings pass an untranslated key; AiCutSection translates it.
            AiCutSection("Background Noise Level")
            // The noise row gets both states, so picking a level can also change the settings.
            with(AiCutNoiseLevelRow(levelState, settingsState)) { invoke() }
            // Threshold runs from 0.3 to 0.95 in 0.01 steps and is shown with two decimals.
            SliderRow(
                "Speech Detection Sensitivity", settingsState.value.threshold, 0.3f..0.95f, 0.01f,
                fmt2(settingsState.value.threshold), "Auto-adjusted based on noise level (fine-tune if needed)",
            ) {
                settingsState.value = settingsState.value.copy(threshold = it)
                // The level follows the slider, so a hand-tuned threshold moves the noise row to
                // the nearest preset.
                levelState.value = NoiseLevel.closestTo(it)
            }
            // Range 0.1 to 3 seconds in 0.05 steps, shown with an "s" suffix.
            SliderRow(
                "Minimum Silence Duration", settingsState.value.minSilenceDuration, 0.1f..3f, 0.05f,
                "${fmt2(settingsState.value.minSilenceDuration)}s", "Cut silence longer than this",
            ) { settingsState.value = settingsState.value.copy(minSilenceDuration = it) }
            // Range 0.05 to 2 seconds in 0.05 steps.
            SliderRow(
                "Minimum Speech Duration", settingsState.value.minSpeechDuration, 0.05f..2f, 0.05f,
                "${fmt2(settingsState.value.minSpeechDuration)}s", "Ignore speech shorter than this",
            ) { settingsState.value = settingsState.value.copy(minSpeechDuration = it) }
            AiCutSection("Padding")
            with(AiCutPaddingSliders(settingsState)) { invoke() }
            AiCutSection("Cut Scope")
            with(AiCutScopeOptions(scopeState)) { invoke() }
            // This is only a hint; Start stays enabled with SelectedClip scope and no selection.
            if (scopeState.value == CutScope.SelectedClip && selectedClipId.value == null) {
                Text(tr("Select a video clip to apply the effect to just that clip."), color = BlitzColors.TextTertiary, fontSize = 11.sp)
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                TextButton(onClick = close) { Text(tr("Cancel"), color = BlitzColors.TextSecondary) }
                // Enabled only when a session exists and no other edit is running, since busyLabel
                // is non-null while runEdit works.
                Button(
                    onClick = {
                        val chosen = settingsState.value
                        val scope = scopeState.value
                        trackProductEvent(ProductEvent.AI_PROCESSING_STARTED, mapOf("scope" to scope.name, "project_id" to projectId))
                        close()
                        runEdit(
                            controller, projectId, duration, editorScope, session,
                            busyLabel, notice, error, snapshot, position, saves,
                            overlayRevision, canUndo, canRedo, selectedClipId,
                            transcript, selectedWords, ProductEvent.AI_CUT_COMPLETED, "Finding silence…",
                            mapOf("scope" to scope.name, "threshold" to chosen.threshold),
                            block = RemoveSilenceAction(chosen, scope, selectedClipId),
                        )
                    },
                    enabled = session.value != null && busyLabel.value == null,
                    colors = ButtonDefaults.buttonColors(containerColor = BlitzColors.Accent),
                ) { Text(tr("Start AI Processing")) }
            }
        }
    }
}

/**
 * Section heading with 12dp above and 6dp below, separating the groups of controls.
 */
@Composable
private fun AiCutSection(title: String) {
    Text(
        tr(title), color = BlitzColors.TextSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(top = 12.dp, bottom = 6.dp),
    )
}
