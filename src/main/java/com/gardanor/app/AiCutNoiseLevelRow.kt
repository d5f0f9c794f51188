/*
 * Draws a segmented picker of noise levels with a caption for the chosen level. Picking a level
 * updates the shared level state and the threshold inside the shared silence settings in the same
 * step, so the two stay in step.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uniffi.gardanor.SilenceSettings

/** Segmented noise-level picker; picking a level sets the threshold. */
internal class AiCutNoiseLevelRow(
    private val levelState: MutableState<NoiseLevel>,
    private val settingsState: MutableState<SilenceSettings>,
) {
    @Composable operator fun ColumnScope.invoke() {
        // Labels and the selected index both come from NoiseLevel.entries in the same order, so
        // the index passed to the callback maps straight back to its entry.
        SegmentedRow(
            NoiseLevel.entries.map { it.label },
            levelState.value.ordinal,
            { index ->
                val picked = NoiseLevel.entries[index]
                levelState.value = picked
                // copy replaces only threshold and keeps every other setting, so an earlier manual
                // threshold is overwritten by the level's value.
                settingsState.value = settingsState.value.copy(threshold = picked.threshold)
            },
        )
        Text(
            levelState.value.description,
            color = BlitzColors.TextSecondary,
            fontSize = 11.sp,
            modifier = Modifier.height(28.dp),
        )
    }
}
