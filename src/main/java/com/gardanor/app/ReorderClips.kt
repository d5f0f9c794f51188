package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * Reorder the video clips in the engine to the order given by [ids].
 */
internal suspend fun EditorSession.reorderClips(ids: List<String>): EditOutcome =
    reorderVideoClips(ids)
