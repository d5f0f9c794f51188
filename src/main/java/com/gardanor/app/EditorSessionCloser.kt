package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.CancellationException
import uniffi.gardanor.EditorSession

/**
 * Runs when the editor leaves composition and destroys the live session. A no-op if no live session was ever
 * built.
 */
internal class EditorSessionCloser(private val liveSession: EditorSession?) : DisposableEffectResult {
    override fun dispose() {
        // Failures are ignored; cancellation is passed on.
        try {
            liveSession?.destroy()
        } catch (cancelled: CancellationException) {
            // Rethrown so the catch-all below cannot swallow coroutine cancellation; other destroy
            // failures must not break disposal.
            throw cancelled
        } catch (error: Throwable) {
        }
    }
}
