package com.gardanor.app

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Shared state for one canvas render: live progress + a cancel flag.
 */
internal object CanvasRendering {
    val progress = MutableStateFlow<CanvasRenderProgress?>(null)
    val cancelled = MutableStateFlow(false)

    /**
     * This only raises the flag, which stays true until something writes false.
     */
    fun cancel() { cancelled.value = true }
}
