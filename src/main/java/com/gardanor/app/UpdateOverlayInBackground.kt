/*
 * Runs an overlay update on the Default dispatcher, suspending the caller until it finishes and
 * returning the session call's result.
 */
package com.gardanor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.OverlayRecord

suspend fun updateOverlayInBackground(
    session: EditorSession,
    record: OverlayRecord,
) = withContext(Dispatchers.Default) {
    session.updateOverlay(record)
}
