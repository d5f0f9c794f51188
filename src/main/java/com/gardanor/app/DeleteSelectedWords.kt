/*
 * Deletes the words with the given ids through the session and returns its edit outcome.
 */
package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal suspend fun deleteSelectedWords(session: EditorSession, ids: List<String>): EditOutcome =
    session.deleteWords(ids)
