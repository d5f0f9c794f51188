package com.gardanor.app

import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TrackKind

// A selected clip's option sets: a video clip has clip settings (its source audio), clips on audio tracks have
// audio-clip settings.
internal suspend fun audioOptions(
    kind: TrackKind,
    active: EditorSession,
    id: String,
): Pair<ClipSettingsRecord?, AudioClipSettingsRecord?> = if (kind == TrackKind.VIDEO) {
    // Exactly one side of the pair is non-null: VIDEO gets clip settings, every other kind
    // audio-clip settings.
    active.clipSettings(id) to null
} else {
    null to active.audioClipSettings(id)
}
