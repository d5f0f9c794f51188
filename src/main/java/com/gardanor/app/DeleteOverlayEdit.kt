/*
 * Deletes an overlay through the session, clears the selection, and returns the updated timeline
 * with its undo and redo availability.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal suspend fun deleteOverlayEdit(
    session: EditorSession,
    id: String,
    selectedOverlayId: MutableState<String?>,
): EditOutcome {
    session.deleteOverlay(id)
    // The selection is cleared even when a different overlay was selected.
    selectedOverlayId.value = null
    return EditOutcome(session.timeline(), session.canUndo(), session.canRedo(), "Deleted overlay")
}
