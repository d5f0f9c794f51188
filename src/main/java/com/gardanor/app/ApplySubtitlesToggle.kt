package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession

/** Turns subtitles on or off in the session, then records the change or reports the error. */
suspend fun applySubtitlesToggle(
    active: EditorSession,
    on: Boolean,
    projectId: String,
    subtitlesEnabled: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // Like runCatching, but cancellation is passed on instead of being reported as a failure.
    val result = try {
        // The session call runs on Dispatchers.Default, away from the caller's thread.
        withContext(Dispatchers.Default) { active.setSubtitlesEnabled(on) }
        Result.success(Unit)
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result
        .onSuccess {
            // The stored flag changes only after the session call succeeds, so on failure it keeps
            // its old value and the event is not tracked.
            subtitlesEnabled.value = on
            trackProductEvent(
                ProductEvent.SUBTITLE_TOGGLED,
                mapOf("project_id" to projectId, "enabled" to on),
            )
        }
        .onFailure {
            // Exceptions without a message still show a readable error.
            error.value = it.message ?: "Could not change subtitles"
        }
}
