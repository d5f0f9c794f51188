package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import kotlinx.coroutines.Job

/**
 * Cancels the AI chat stream and any in-flight turn when the editor leaves composition. Both are read from
 * their holders at dispose time, so the latest ones are cancelled.
 */
internal class AiTurnDisposer(private val aiStream: Array<AiChatStream?>, private val aiTurnJob: Array<Job?>) :
    DisposableEffectResult {
    override fun dispose() {
        // Each holder's slot is read at dispose, not construction; a null slot is skipped.
        aiStream[0]?.cancel()
        aiTurnJob[0]?.cancel()
    }
}
