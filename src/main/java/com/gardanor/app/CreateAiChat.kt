/*
 * Creates a new AI chat for the session on Dispatchers.Default, and on success records a product
 * event, reloads the chat list and resets the error and status flags. On failure, only aiError
 * changes.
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

/**
 * Starts a new AI chat, shows its messages in [aiMessages] and refreshes the chat list.
 * Failures are reported through [aiError].
 */
internal suspend fun createAiChat(
    active: EditorSession,
    projectId: String,
    aiMessages: MutableState<List<AiChatMessageRecord>>,
    editorScope: CoroutineScope,
    aiSessions: MutableState<List<AiChatSummaryRecord>>,
    aiError: MutableState<String?>,
    aiOutOfCredits: MutableState<Boolean>,
    aiContextCompressed: MutableState<Boolean>,
) {
    // Cancellation is rethrown; every other failure becomes a failed Result.
    val result = try {
        // The message list that newAiChat returns becomes the success value.
        Result.success(withContext(Dispatchers.Default) { active.newAiChat() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess { chat ->
            trackProductEvent(
                ProductEvent.AI_CHAT_CREATED,
                mapOf("project_id" to projectId),
                )
            // The new chat's messages are shown first, then replaced on the next line by the
            // messages that refreshAiChats returns, along with the updated chat list.
            aiMessages.value = chat
            refreshAiChats(active).let { (messages, chats) -> aiMessages.value = messages; aiSessions.value = chats }
            // Clearing the error and both flags stops a previous chat's out-of-credits or
            // compressed-context state from showing on the new chat.
            aiError.value = null
            aiOutOfCredits.value = false
            aiContextCompressed.value = false
        }
        .onFailure { err ->
            aiError.value = err.message ?: "Could not create chat"
        }
}
