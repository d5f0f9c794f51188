/*
 * Holds back a message that MotionGraphicsIntent matches until the user confirms, unless the
 * warning was dismissed earlier. request either sends at once or stores a single pending message.
 * confirm or cancel then clears it, and confirm sends only for the same chat.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class MotionGraphicsConfirmation(
    private val dismissed: () -> Boolean = { readSetting(preferenceKey) == "true" },
    private val rememberDismissal: () -> Unit = { writeSetting(preferenceKey, "true") },
) {
    data class Pending(val text: String, val chatId: String?)
    var pending by mutableStateOf<Pending?>(null)
        private set

    // Returns true only when the text was sent immediately.
    fun request(text: String, chatId: String?, send: (String) -> Unit): Boolean {
        if (!dismissed() && MotionGraphicsIntent.matches(text)) {
            pending = Pending(text, chatId)
            return false
        }
        send(text)
        return true
    }

    fun confirm(chatId: String?, neverAgain: Boolean, send: (String) -> Unit): Boolean {
        val request = pending ?: return false
        pending = null
        // A confirmation from another chat discards the request without sending it.
        if (request.chatId != chatId) return false
        if (neverAgain) rememberDismissal()
        send(request.text)
        return true
    }

    fun cancel() { pending = null }

    companion object { const val preferenceKey = "aiMotionGraphicsCostWarningDismissed" }
}
