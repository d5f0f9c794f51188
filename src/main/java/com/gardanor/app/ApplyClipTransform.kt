package com.gardanor.app

import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

// Reads the clip's current settings, rebuilds them through the transform helper and
// writes them back.
internal class ApplyClipTransform(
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

/** [current] turned or flipped by [action]; rotation stays within 0..270. */
internal fun transformedClip(current: ClipSettingsRecord, action: ClipTransform): ClipSettingsRecord = when (action) {
    ClipTransform.Right -> current.copy(rotation = (current.rotation + 90).mod(360))
    ClipTransform.Left -> current.copy(rotation = (current.rotation + 270).mod(360))
    ClipTransform.Half -> current.copy(rotation = (current.rotation + 180).mod(360))
    ClipTransform.Horizontal -> current.copy(flipHorizontal = !current.flipHorizontal)
    ClipTransform.Vertical -> current.copy(flipVertical = !current.flipVertical)
}
