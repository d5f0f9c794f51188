package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.ExportProgress

/**
 * [ExportProgress] callback for a video export: forwards engine-reported
 * completion to the Compose-observed progress state and exposes the user's Cancel.
 */
class ExportProgressReporter internal constructor(
    private val exportProgress: MutableState<Float?>,
    private val exportCancelled: MutableState<Boolean>,
) : ExportProgress {
    /**
     * The fraction is narrowed to Float to fit the Compose state, and is passed through without
     * clamping.
     */
    override fun onProgress(fraction: Double) { exportProgress.value = fraction.toFloat() }
    /**
     * Reads the flag on every call, so a Cancel made mid-export is seen.
     */
    override fun isCancelled(): Boolean = exportCancelled.value
}
