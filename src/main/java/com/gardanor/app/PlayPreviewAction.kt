/*
 * Wraps the preview-playing step as a no-argument callback that holds the scope and Compose state
 * it needs, so it can be handed around as a plain function.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.SoundPreview

internal class PlayPreviewAction(
    private val scope: CoroutineScope,
    private val picked: MutableState<Pair<String, Double>?>,
    private val player: MutableState<SoundPreview?>,
    private val from: MutableState<Double>,
    private val to: MutableState<Double>,
    private val volume: MutableState<Float>,
    private val previewLoading: MutableState<Boolean>,
    private val error: MutableState<String?>,
) : () -> Unit {
    /**
     * Each call forwards the same held state objects to play.
     */
    override fun invoke() = play(scope, picked, player, from, to, volume, previewLoading, error)
}
