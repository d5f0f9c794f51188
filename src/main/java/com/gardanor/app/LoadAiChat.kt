/*
 * Reads the session's AI chat messages and chat summaries and returns them as one pair, messages
 * first.
 */
package com.gardanor.app

import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession

fun loadAiChat(opened: EditorSession): Pair<List<AiChatMessageRecord>, List<AiChatSummaryRecord>> {
    return opened.aiChatMessages() to opened.aiChatSessions()
}
