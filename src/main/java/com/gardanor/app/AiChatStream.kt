/*
 * Receives AI chat progress from the native side and publishes the latest update as state,
 * dropping any update that arrives after cancel().
 */
package com.gardanor.app

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import uniffi.gardanor.AiChatProgress
import uniffi.gardanor.AiChatUpdate

class AiChatStream : AiChatProgress {
    val updates = MutableStateFlow<AiChatUpdate?>(null)
    private val cancelled = MutableStateFlow(false)

    override fun onUpdate(update: AiChatUpdate) {
        if (cancelled.value) return
        // An update without messages keeps the previous messages instead of clearing them.
        updates.update { previous ->
            update.copy(
                messages = update.messages ?: previous?.messages,
            )
        }
    }

    override fun isCancelled(): Boolean {
        return cancelled.value
    }

    fun cancel() {
        cancelled.value = true
    }
}
