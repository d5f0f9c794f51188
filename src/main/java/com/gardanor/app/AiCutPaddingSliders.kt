/*
 * Shows two sliders that edit the leading and trailing padding of the shared silence settings,
 * followed by a note on why padding exists. Each slider reads its Double field as a Float for
 * display and writes the new value back as a Double through copy, so the other settings are kept.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp

import uniffi.gardanor.SilenceSettings

/** Padding-before / padding-after sliders for the silence kept around speech. */
internal class AiCutPaddingSliders(
    private val settingsState: MutableState<SilenceSettings>,
) {
    @Composable operator fun ColumnScope.invoke() {
        // Range 0 to 1 second in 0.01 steps; the value label is the padding run through fmt2 with
        // an s appended.
        SliderRow(
            "Padding Before Speech",
            settingsState.value.leadingPadding.toFloat(),
            0f..1f, 0.01f,
            "${fmt2(settingsState.value.leadingPadding.toFloat())}s",
            "Silence kept before speech starts",
        ) { settingsState.value = settingsState.value.copy(leadingPadding = it.toDouble()) }

        // Mirrors the first slider but writes only trailingPadding, so moving one slider never
        // changes the other padding.
        SliderRow(
            "Padding After Speech",
            settingsState.value.trailingPadding.toFloat(),
            0f..1f, 0.01f,
            "${fmt2(settingsState.value.trailingPadding.toFloat())}s",
            "Silence kept after speech ends",
        ) { settingsState.value = settingsState.value.copy(trailingPadding = it.toDouble()) }

        Text(
            tr("Padding keeps the cut from clipping the first and last syllable of each phrase."),
            color = BlitzColors.TextTertiary, fontSize = 11.sp,
        )
    }
}
