package com.gardanor.app

import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.EditorSession

/** Load a stored AI chat and return its messages. */
internal suspend fun selectAiChatMessages(
    active: EditorSession,
    id: String,
): List<AiChatMessageRecord> = active.selectAiChat(id)
