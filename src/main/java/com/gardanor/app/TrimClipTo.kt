package com.gardanor.app

import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * Trim one clip to ([from]..[to]).
 */
internal suspend fun EditorSession.trimClipTo(clip: ClipSnapshot, from: Double, to: Double): EditOutcome =
    trimClip(clip.id, from, to)
