package com.gardanor.app

import androidx.compose.ui.graphics.Color

/**
 * Colors used across the desktop UI.
 *
 * Naming follows the desktop component that consumes each token, not
 * the visual hue: `ChromeBackground` beats `DarkGray`.
 */
internal object BlitzColors {
    // ── Brand ─────────────────────────────────────────────────────────
    /** Primary accent. */
    val Accent = Color(0xFF0A84FF)

    // ── Chrome (sidebar / detail / settings backgrounds) ──────────────
    val SidebarBackground = if (usesBlackPanelBackground) Color.Black else Color(0xFF1C1C1E)
    /**
     * Like the sidebar, these become pure black when usesBlackPanelBackground is set. The flag is
     * read once, when the object is first initialized.
     */
    val DetailBackground = if (usesBlackPanelBackground) Color.Black else Color(0xFF232326)
    val SettingsBackground = if (usesBlackPanelBackground) Color.Black else Color(0xFF101012)
    val ChromeBackground = Color(0xFF2A2A2D)
    val Divider = Color(0xFF3A3A3C)

    // ── Row / hover / selection ────────────────────────────────────────
    val RowSelected = Color(0xFF3A3A3C)
    /**
     * Hover is a step lighter than the detail background and darker than selection. Selection
     * reuses the Divider value.
     */
    val RowHover = Color(0xFF2E2E31)

    // ── Text ──────────────────────────────────────────────────────────
    val TextPrimary = Color(0xFFFFFFFF)
    val TextSecondary = Color(0xFF98989D)
    val TextTertiary = Color(0xFF6E6E73)
    val Placeholder = Color(0xFF48484A)

    // ── Input fields ──────────────────────────────────────────────────
    val FieldBackground = Color(0xFF323238)
    val CardBorder = Color(0xFF56565F)

    // ── Editor / timeline ─────────────────────────────────────────────
    val EditorBackground = Color(0xFF000000)
    /**
     * The timeline and toolbar share the editor color, so changing EditorBackground recolors all
     * three.
     */
    val TimelineBackground = EditorBackground
    val ToolbarBackground = EditorBackground
    val Playhead = Color(0xFFFF7A29)

    // ── Audio waveform (timeline) ─────────────────────────────────────
    val AudioClip = Color(0xFF2F6B33)
    val AudioWave = Color(0xFF6FD16F)

    // ── Dialog backgrounds ────────────────────────────────────────────
    val DialogBackground = if (usesBlackPanelBackground) Color.Black else Color(0xFF232326)

    // ── Misc ──────────────────────────────────────────────────────────
    val ButtonDisabled = Color(0xFF8E8E93)
}
