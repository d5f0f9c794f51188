/*
 * Loads one AI chat's messages away from the caller's thread, then either shows them and resets
 * the chat's error and status flags, or stores an error message for display.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession

internal suspend fun openAiChat(
    session: EditorSession,
    id: String,
    projectId: String,
    aiMessages: MutableState<List<AiChatMessageRecord>>,
    scope: CoroutineScope,
    aiSessions: MutableState<List<AiChatSummaryRecord>>,
    aiError: MutableState<String?>,
    aiOutOfCredits: MutableState<Boolean>,
    aiContextCompressed: MutableState<Boolean>,
) {
    // Like runCatching, but cancellation is passed through instead of being reported as a failure.
    val result = try {
        // The load runs on the default dispatcher, and withContext resumes in the caller's
        // context, so the state writes below happen back there.
        Result.success(withContext(Dispatchers.Default) { selectAiChatMessages(session, id) })
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Throwable) {
        Result.failure(error)
    }
    result
        .onSuccess { messages ->
            trackProductEvent(ProductEvent.AI_CHAT_SELECTED, mapOf("project_id" to projectId))
            aiMessages.value = messages
            // The refreshed messages overwrite the list set just above, and the chat list is
            // replaced at the same time.
            refreshAiChats(session).let { (messages, chats) -> aiMessages.value = messages; aiSessions.value = chats }
            // A successful open clears the error, out-of-credits and compressed-context flags left
            // by an earlier chat.
            aiError.value = null
            aiOutOfCredits.value = false
            aiContextCompressed.value = false
        }
        .onFailure { error -> aiError.value = error.message ?: "Could not open chat" }
}
