package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import java.util.concurrent.CancellationException
import uniffi.gardanor.VideoPreview

/**
 * Releases the live preview when the editor leaves composition. A no-op if no preview was ever built.
 */
internal class LivePreviewDisposer(private val livePreview: VideoPreview?) : DisposableEffectResult {
    override fun dispose() {
        // Failures are ignored; cancellation is passed on.
        try {
            livePreview?.destroy()
        } catch (cancelled: CancellationException) {
            // Coroutine cancellation uses this exception type, so it is rethrown rather than
            // masked by the catch-all below.
            throw cancelled
        } catch (error: Throwable) {
        }
    }
}
