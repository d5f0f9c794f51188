package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SilenceSettings

// Removes silence from the whole timeline or, when scoped to the selected clip, from that
// clip only.
private class RemoveSilenceAction(
    private val chosen: SilenceSettings,
    private val scope: CutScope,
    private val selectedClipId: MutableState<String?>,
) : suspend (EditorSession) -> EditOutcome {
    override suspend fun invoke(active: EditorSession): EditOutcome {
        // With SelectedClip scope and nothing selected, clipId is null, which makes the call
        // identical to a whole-timeline removal.
        val clipId = if (scope == CutScope.SelectedClip) selectedClipId.value else null
        return active.removeSilence(chosen, clipId)
    }
}
