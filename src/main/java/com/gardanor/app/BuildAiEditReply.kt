/*
 * Builds an AiEditReply snapshot from the session's current chat, timeline, undo/redo, transcript
 * and subtitle state, plus the caller's stop flag and accumulated context-compressed flag.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.AiEditReply
import uniffi.gardanor.EditorSession

internal suspend fun buildAiEditReply(
    active: EditorSession,
    stopped: Boolean,
    aiContextCompressed: MutableState<Boolean>,
): AiEditReply = AiEditReply(
    active.aiChatMessages(),
    active.timeline(),
    active.canUndo(),
    active.canRedo(),
    false,
    false,
    aiContextCompressed.value,
    active.transcript(),
    active.subtitleStyle(),
    active.subtitlesEnabled(),
    stopped,
)
