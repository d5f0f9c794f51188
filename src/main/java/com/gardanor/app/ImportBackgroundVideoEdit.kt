/*
 * Passes a background video import, with its path and ids, straight to the session and returns its
 * outcome.
 */
package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal suspend fun importBackgroundVideoEdit(
    session: EditorSession,
    path: String,
    ids: List<String>,
): EditOutcome = session.importBackgroundVideo(path, ids)
