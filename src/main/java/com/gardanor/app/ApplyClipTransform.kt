package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

// Reads the clip's current settings, rebuilds them through the transform helper and
// writes them back.
private class ApplyClipTransform(
    private val id: String,
    private val action: ClipTransform,
) : suspend (EditorSession) -> EditOutcome {
    /**
     * The settings are read on every call, so the transform applies to the clip's state at that
     * moment.
     */
    override suspend fun invoke(active: EditorSession): EditOutcome {
        val current = active.clipSettings(id)
        return active.updateClipSettings(id, transformedClip(current, action))
    }
}
