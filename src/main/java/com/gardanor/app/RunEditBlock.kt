package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * The onDefault edit block, invoked by [runEditOnDefault].
 */
internal suspend fun runEditBlock(
    block: suspend (EditorSession) -> EditOutcome,
    active: EditorSession,
): EditOutcome = block(active)
