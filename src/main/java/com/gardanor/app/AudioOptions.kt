package com.gardanor.app

import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TrackKind

// A selected clip's option sets: a regular audio clip has clip settings, other audio tracks have audio-clip
// settings.
internal suspend fun audioOptions(
    kind: TrackKind,
    active: EditorSession,
    id: String,
): Pair<ClipSettingsRecord?, AudioClipSettingsRecord?> = if (kind == TrackKind.AUDIO) {
    // Exactly one side of the pair is non-null: AUDIO gets clip settings, every other kind
    // audio-clip settings.
    active.clipSettings(id) to null
} else {
    null to active.audioClipSettings(id)
}
