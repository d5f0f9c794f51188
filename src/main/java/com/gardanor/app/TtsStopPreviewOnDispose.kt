package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

// Efekt kaldırılırken önizlemeyi durdurur.
class TtsStopPreviewOnDispose(
    private val playerDelegate: MutableState<Any?>,
    private val playingVoiceDelegate: MutableState<Any?>,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change, stopping the preview.
     */
    override fun dispose() {
        ttsDialogStopPreview(playerDelegate, playingVoiceDelegate)
    }
}
