package com.gardanor.app

import uniffi.gardanor.AiEditReply
import uniffi.gardanor.EditorSession

/** Send the AI message, reporting progress to the stream. */
internal suspend fun sendAiStreaming(
    active: EditorSession,
    text: String,
    preferences: AiEditingPreferences,
    stream: AiChatStream,
): AiEditReply = active.sendAiMessageStreaming(
    text,
    null,
    preferences.brainrotMode,
    preferences.retakePolicy.wireValue,
    stream,
)
