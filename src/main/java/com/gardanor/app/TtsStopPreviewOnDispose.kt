package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import uniffi.gardanor.SoundPreview

// Efekt kaldırılırken önizlemeyi durdurur.
class TtsStopPreviewOnDispose(
    private val playerDelegate: MutableState<SoundPreview?>,
    private val playingVoiceDelegate: MutableState<String?>,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its keys change, stopping the preview.
     */
    override fun dispose() {
        ttsDialogStopPreview(playerDelegate, playingVoiceDelegate)
    }
}
