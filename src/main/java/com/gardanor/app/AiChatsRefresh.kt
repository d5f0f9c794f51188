package com.gardanor.app

import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession

/** Reloads the AI chat messages and the chat session list. */
internal suspend fun refreshAiChats(active: EditorSession): Pair<List<AiChatMessageRecord>, List<AiChatSummaryRecord>> =
    active.aiChatMessages() to active.aiChatSessions()
