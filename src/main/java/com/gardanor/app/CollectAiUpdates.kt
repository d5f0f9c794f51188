package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.filterNotNull
import uniffi.gardanor.AiChatMessageRecord

/**
 * Folds stream updates into UI state:
 * - aiMessages: update.messages when non-null
 * - aiStreamingText: update.streamingText
 * - aiToolStatus: update.toolStatus
 * - aiContextCompressed: OR with update.contextCompressed
 * Cancelled streams discard all updates.
 */
internal suspend fun collectAiUpdates(
    stream: AiChatStream,
    aiMessages: MutableState<List<AiChatMessageRecord>>,
    aiStreamingText: MutableState<String>,
    aiToolStatus: MutableState<String?>,
    aiContextCompressed: MutableState<Boolean>,
) {
    // Null updates never reach the collector. A cancelled stream only skips updates and does not
    // end collection, which ends when the flow completes or the coroutine is cancelled.
    stream.updates.filterNotNull().collect(
        AiUpdateCollector(stream, aiMessages, aiStreamingText, aiToolStatus, aiContextCompressed),
    )
}
