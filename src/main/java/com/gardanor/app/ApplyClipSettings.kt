package com.gardanor.app

import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * Push a clip's complete, edited settings bundle [next] to the engine for clip [id].
 */
internal suspend fun EditorSession.applyClipSettings(id: String, next: ClipSettingsRecord): EditOutcome =
    updateClipSettings(id, next)
