package com.gardanor.app

import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditorSession

/** The selected clip's editable settings. */
internal suspend fun selectedClipSettings(active: EditorSession, id: String): ClipSettingsRecord =
    active.clipSettings(id)
