package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TranscriptRecord

/**
 * Selects the transcript's filler words (um, uh, …) so they can be cut in one go. The selection is
 * replaced by the fillers found; with none, it stays and a notice says so. Nothing starts while an
 * edit, an AI turn or another detection runs.
 */
internal fun selectFillerWords(
    controller: PlaybackController?,
    editorScope: CoroutineScope,
    session: MutableState<EditorSession?>,
    transcript: MutableState<TranscriptRecord?>,
    busyLabel: MutableState<String?>,
    aiBusy: MutableState<Boolean>,
    detectingFillers: MutableState<Boolean>,
    selectedWords: MutableState<Set<String>>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
) {
    val active = session.value ?: return
    if (detectingFillers.value || busyLabel.value != null || aiBusy.value) return
    controller?.pause()
    detectingFillers.value = true
    editorScope.launch {
        try {
            val shown = transcript.value?.words.orEmpty().map { it.id }.toSet()
            val fillers = withContext(Dispatchers.Default) { loadFillerWords(active) }.filter { it in shown }
            if (fillers.isEmpty()) {
                notice.value = tr("No filler words found")
            } else {
                selectedWords.value = fillers.toSet()
                notice.value = trf("%lld selected", fillers.size)
            }
            trackProductEvent(ProductEvent.FILLER_WORDS_SELECTED, mapOf("count" to fillers.size))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            error.value = tr("Could not select filler words. Try again.")
        } finally {
            detectingFillers.value = false
        }
    }
}
