package com.gardanor.app

import androidx.compose.ui.geometry.Offset

/**
 * Sealed, so a when over grabs must cover Move, Resize and Pinch.
 */
sealed interface Grab {
    /**
     * Every kind has it, so callers can read it without matching.
     */
    val id: String

    /** Drags the item; [grabOffset] is the point at which it was grabbed. */
    data class Move(override val id: String, val grabOffset: Offset) : Grab

    /** Resizes the item from one of its corners. */
    data class Resize(override val id: String, val corner: Corner) : Grab

    /** Two-finger pinch on the item. */
    data class Pinch(override val id: String) : Grab
}
