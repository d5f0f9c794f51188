package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/** Adds a still-image overlay at [at] seconds and selects it, returning the updated timeline. */
internal suspend fun addOverlayImage(
    session: EditorSession,
    path: String,
    at: Double,
    selectedOverlayId: MutableState<String?>,
): EditOutcome {
    val overlay = session.addImageOverlay(path, at)
    // Selection changes only after the add succeeds; a throw leaves the previous selection.
    selectedOverlayId.value = overlay.id
    // Timeline and undo/redo flags are read after the add, so they include it.
    return EditOutcome(session.timeline(), session.canUndo(), session.canRedo(), "Added image overlay")
}
