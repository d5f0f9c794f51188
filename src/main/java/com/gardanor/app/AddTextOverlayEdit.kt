/*
 * Adds a text overlay through the session, makes it the selected overlay, and returns the
 * refreshed timeline with its undo and redo availability.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

// Adds the overlay and selects it.
internal suspend fun addTextOverlayEdit(
    session: EditorSession,
    text: String,
    at: Double,
    selectedOverlayId: MutableState<String?>,
): EditOutcome {
    val overlay = session.addTextOverlay(text, at)
    selectedOverlayId.value = overlay.id
    // The timeline and undo/redo flags are read after the add, so they already include the new
    // overlay.
    return EditOutcome(session.timeline(), session.canUndo(), session.canRedo(), "Added text overlay")
}
