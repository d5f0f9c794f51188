package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

/**
 * Fires when the editor leaves composition. Reads the latest duration / changed flag through [State].
 */
internal class EditorExitedTracker(
    private val projectId: String,
    private val latestDuration: State<Double>,
    private val latestHadChanges: State<Boolean>,
) : DisposableEffectResult {
    override fun dispose() {
        // Read at dispose, not captured at construction, so the event reports the final duration
        // and change flag.
        trackProductEvent(
            ProductEvent.EDITOR_EXITED,
            mapOf(
                "project_id" to projectId,
                "video_duration" to latestDuration.value,
                "had_changes" to latestHadChanges.value,
            )
        )
    }
}
