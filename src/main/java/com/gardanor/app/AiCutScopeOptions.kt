/*
 * Draws two option rows that act like radio buttons over a shared cut-scope state. Each row shows
 * as selected when the state equals its own value, and clicking a row writes that value.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Crop
import androidx.compose.material.icons.filled.Movie
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** The two timeline-scope option rows. */
internal class AiCutScopeOptions(
    private val scopeState: MutableState<CutScope>,
) {
    /**
     * The ColumnScope invoke operator lets this object be called inside column content as
     * `with(AiCutScopeOptions(scope)) { invoke() }`.
     */
    @Composable operator fun ColumnScope.invoke() {
        // Selection is read again from the state on every recomposition, and the two rows compare
        // against different values, so at most one can show as selected.
        ScopeOption(
            Icons.Filled.Crop, "Selected Clip",
            "Cut silence only inside the selected clip.",
            scopeState.value == CutScope.SelectedClip,
        ) { scopeState.value = CutScope.SelectedClip }
        // A scope value other than these two leaves both rows unmarked.
        ScopeOption(
            Icons.Filled.Movie, "Entire Timeline",
            "Cut silence across the whole timeline composition.",
            scopeState.value == CutScope.Timeline,
        ) { scopeState.value = CutScope.Timeline }
    }
}
