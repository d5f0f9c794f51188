/*
 * Lets a Compose disposable effect stop the current preview through stopPreview when the effect is
 * disposed.
 */
package com.gardanor.app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import uniffi.gardanor.SoundPreview

internal class PlayerDisposable(private val player: MutableState<SoundPreview?>) : DisposableEffectResult {
    override fun dispose() = stopPreview(player)
}
