/*
 * Applies each streamed AI chat update to Compose state holders, and makes no writes once the
 * stream reports cancellation; collectAiUpdates passes it the stream's non-null updates.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatUpdate

internal class AiUpdateCollector(
    private val stream: AiChatStream,
    private val aiMessages: MutableState<List<AiChatMessageRecord>>,
    private val aiStreamingText: MutableState<String>,
    private val aiToolStatus: MutableState<String?>,
    private val aiContextCompressed: MutableState<Boolean>,
) : FlowCollector<AiChatUpdate> {
    override suspend fun emit(value: AiChatUpdate) {
        if (stream.isCancelled()) return
        // A null messages list keeps the previous list instead of clearing it.
        value.messages?.let { aiMessages.value = it }
        aiStreamingText.value = value.streamingText
        aiToolStatus.value = value.toolStatus
        // Never resets to false, so updates of false, true, false leave it true.
        aiContextCompressed.value =
            aiContextCompressed.value || value.contextCompressed
    }
}
