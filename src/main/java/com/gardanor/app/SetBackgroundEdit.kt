/*
 * Applies new background settings through the session and returns the session's edit outcome
 * unchanged.
 */
package com.gardanor.app

import uniffi.gardanor.BackgroundSettingsRecord
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal suspend fun setBackgroundEdit(
    session: EditorSession,
    next: BackgroundSettingsRecord,
): EditOutcome = session.setBackground(next)
