/*
 * Holds Compose-observable state for a confirm-before-delete flow. request picks a target, dismiss
 * clears it, and confirm runs the supplied delete on the target's id. While busy is true, request
 * and dismiss do nothing and a second confirm returns null.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.util.concurrent.CancellationException

internal class ProjectDeletionState {
    var target by mutableStateOf<ProjectDeletionTarget?>(null)
        private set

    var busy by mutableStateOf(false)
        private set

    var error by mutableStateOf<String?>(null)
        private set

    fun request(id: String, name: String) {
        if (busy) return
        target = ProjectDeletionTarget(id, name)
        error = null
    }

    fun dismiss() {
        if (busy) return
        target = null
        error = null
    }

    /**
     * Returns the deleted id on success. On failure it keeps the target, stores the exception
     * message or a fallback text in error, and returns null. Cancellation is rethrown, and finally
     * always clears busy.
     */
    suspend fun confirm(delete: suspend (String) -> Unit): String? {
        val selected = target ?: return null
        if (busy) return null
        busy = true
        error = null
        try {
            delete(selected.id)
            target = null
            return selected.id
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (exception: Exception) {
            error = exception.message ?: "Could not delete the project. Please try again."
            return null
        } finally {
            busy = false
        }
    }
}
