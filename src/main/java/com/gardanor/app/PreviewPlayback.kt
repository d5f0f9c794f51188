package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlin.coroutines.cancellation.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.SoundPreview

/**
 * Starts a preview of the picked range at the chosen volume, or stops the running one. The player
 * is cleared again when the preview finishes.
 */
internal fun play(
    scope: CoroutineScope,
    picked: MutableState<Pair<String, Double>?>,
    player: MutableState<SoundPreview?>,
    from: MutableState<Double>,
    to: MutableState<Double>,
    volume: MutableState<Float>,
    previewLoading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    if (player.value != null) return stopPreview(player)
    val selected = picked.value ?: return
    if (previewLoading.value) return
    previewLoading.value = true
    error.value = null
    scope.launch {
        val pending = Ref.ObjectRef<SoundPreview?>()
        try {
            val preview = withContext(Dispatchers.Default) {
                openPreview(selected, from.value, to.value, volume.value.toDouble(), pending)
            }
            player.value = preview
            previewLoading.value = false
            awaitPreview(player, preview)
        } catch (cancelled: CancellationException) {
            // Cancelled before the player held it: nobody else would stop it.
            if (player.value !== pending.element) pending.element?.let { runCatching { it.stop() } }
            throw cancelled
        } catch (failure: Exception) {
            error.value = tr("Audio preview unavailable.")
        } finally {
            previewLoading.value = false
        }
    }
}

/** Stops and releases the running preview, if any. */
internal fun stopPreview(player: MutableState<SoundPreview?>) {
    val preview = player.value ?: return
    player.value = null
    runCatching { preview.stop() }
    preview.destroy()
}

/** Stops the voice preview and clears which voice is playing. */
internal fun ttsDialogStopPreview(player: MutableState<SoundPreview?>, playingVoice: MutableState<String?>) {
    stopPreview(player)
    playingVoice.value = null
}

/** Waits while [preview] is the player's and still playing; a finished preview is released. */
internal suspend fun awaitPreview(player: MutableState<SoundPreview?>, preview: SoundPreview) {
    while (player.value === preview && runCatching { !preview.isFinished() }.getOrDefault(false)) delay(100)
    if (player.value === preview) stopPreview(player)
}
