package com.gardanor.app

import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.EditorSession

/** The selected audio clip's editable audio settings. */
internal suspend fun selectedAudioSettings(active: EditorSession, id: String): AudioClipSettingsRecord =
    active.audioClipSettings(id)
