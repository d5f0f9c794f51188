package com.gardanor.app

import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditorSession

/** The speed editor's state for a clip: its base record and the advanced record. */
internal suspend fun speedSettings(active: EditorSession, clip: ClipSnapshot): Pair<ClipSettingsRecord, AdvancedClipRecord> =
    active.clipSettings(clip.id) to active.advancedClipSettings(clip.id)
