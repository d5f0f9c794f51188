/*
 * Returns the session's AI chat summaries through a suspending call.
 */
package com.gardanor.app

import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession

internal suspend fun loadAiChatSessions(active: EditorSession): List<AiChatSummaryRecord> = active.aiChatSessions()
