/*
 * Stops the TTS sound preview when a Compose DisposableEffect is disposed, passing the shared
 * player and playing-voice states to ttsDialogStopPreview.
 */
package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import uniffi.gardanor.SoundPreview

// Stops the preview when the effect is removed.
class TtsStopPreviewOnDispose(
    private val player: MutableState<SoundPreview?>,
    private val playingVoice: MutableState<String?>,
) : DisposableEffectResult {
    override fun dispose() {
        ttsDialogStopPreview(player, playingVoice)
    }
}
