/*
 * Moves an edit off the caller's dispatcher; withContext then resumes the caller on its original
 * context with the block's EditOutcome.
 */
package com.gardanor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/** Run an edit closure on Dispatchers.Default. */
internal suspend fun runEditOnDefault(
    block: suspend (EditorSession) -> EditOutcome,
    active: EditorSession,
): EditOutcome = withContext(Dispatchers.Default) {
    runEditBlock(block, active)
}
