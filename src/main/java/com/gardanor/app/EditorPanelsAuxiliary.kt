/*
 * Draws the auxiliary tools only in the compact layout, and only when the displayed panel is
 * flagged auxiliary.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable

internal class EditorPanelsAuxiliary(
    private val compact: Boolean,
    private val displayedPanel: EditorPanelContent?,
    private val auxiliaryTools: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // With no displayed panel, the safe call gives null, which is not true, so nothing is
        // drawn.
        if (compact && displayedPanel?.auxiliary == true) {
            auxiliaryTools()
        }
    }
}
