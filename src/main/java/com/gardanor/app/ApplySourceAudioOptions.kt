package com.gardanor.app

import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * Apply the source audio options (volume / mute / fade in / fade out) from [next] to
 * the source clip [id].
 */
internal suspend fun EditorSession.applySourceAudioOptions(id: String, next: ClipSettingsRecord): EditOutcome =
    setSourceAudioOptions(id, next.volume, next.muted, next.fadeIn, next.fadeOut)
