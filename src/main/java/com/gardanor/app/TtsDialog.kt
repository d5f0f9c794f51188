package com.gardanor.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SoundPreview
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.TtsVoiceRecord
import uniffi.gardanor.ttsVoicePreview
import uniffi.gardanor.ttsVoices

/**
 * The text-to-speech dialog: pick a voice (with a preview), type the text, and add the spoken
 * clip at the playhead as an edit via [runEdit].
 */
@Composable
internal fun TtsDialog(
    videoDuration: Double,
    showTts: MutableState<Boolean>,
    position: MutableState<Double>,
    session: MutableState<EditorSession?>,
    controller: PlaybackController,
    busyLabel: MutableState<String?>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    snapshot: MutableState<TimelineSnapshot?>,
    projectId: String,
    duration: Double,
    editorScope: CoroutineScope,
    saves: SaveTracker,
    overlayRevision: MutableState<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    selectedWords: MutableState<Set<String>>,
) {
    val scope = rememberCoroutineScope()
    var voices by remember { mutableStateOf<List<TtsVoiceRecord>?>(null) }
    var loadFailed by remember { mutableStateOf(false) }
    var attempt by remember { mutableStateOf(0) }
    var voiceId by remember { mutableStateOf<String?>(null) }
    var text by remember { mutableStateOf("") }
    var previewError by remember { mutableStateOf<String?>(null) }
    val player = remember { mutableStateOf<SoundPreview?>(null) }
    val playingVoice = remember { mutableStateOf<String?>(null) }
    DisposableEffect(Unit) { TtsStopPreviewOnDispose(player, playingVoice) }
    LaunchedEffect(Unit) { trackProductEvent(ProductEvent.TTS_MODAL_OPENED) }

    LaunchedEffect(attempt) {
        loadFailed = false
        try {
            val loaded = withContext(Dispatchers.Default) { ttsVoices() }
            voices = loaded
            // Starts on a voice of the app's language when there is one.
            if (voiceId == null) voiceId = (loaded.firstOrNull { it.voiceId.startsWith(AppLanguage.code, ignoreCase = true) } ?: loaded.firstOrNull())?.voiceId
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            loadFailed = true
        }
    }

    fun preview(voice: TtsVoiceRecord) {
        val again = playingVoice.value == voice.voiceId
        ttsDialogStopPreview(player, playingVoice)
        val url = voice.previewUrl
        if (again || url == null) return
        previewError = null
        playingVoice.value = voice.voiceId
        scope.launch {
            try {
                val started = withContext(Dispatchers.Default) { ttsVoicePreview(url) }
                if (playingVoice.value != voice.voiceId) {
                    runCatching { started.stop() }
                    started.destroy()
                    return@launch
                }
                player.value = started
                awaitPreview(player, started)
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Exception) {
                previewError = tr("Voice preview unavailable.")
            }
            if (player.value == null && playingVoice.value == voice.voiceId) playingVoice.value = null
        }
    }

    val close = { showTts.value = false }
    Dialog(onDismissRequest = close, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = BlitzColors.DialogBackground,
            modifier = Modifier.widthIn(max = 560.dp).fillMaxWidth(0.9f).dismissKeyboardOnOutsideTap(),
        ) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                Text(tr("Text to Speech"), style = MaterialTheme.typography.titleLarge, color = BlitzColors.TextPrimary)
                Text(tr("Convert text to natural sounding voice"), style = MaterialTheme.typography.bodySmall, color = BlitzColors.TextSecondary)
                val list = voices
                when {
                    loadFailed -> Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(tr("Could not load voices."), color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                        TextButton(onClick = { attempt++ }) { Text(tr("Retry voices")) }
                    }
                    list == null -> Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    list.isEmpty() -> Text(tr("No voices are available right now."), color = BlitzColors.TextSecondary)
                    else -> {
                        val listState = rememberLazyListState(list.indexOfFirst { it.voiceId == voiceId }.coerceAtLeast(0))
                        LazyColumn(Modifier.heightIn(max = 260.dp), state = listState) {
                            items(
                                count = list.size,
                                key = TtsItemsKey({ voice: TtsVoiceRecord -> voice.voiceId }, list),
                                contentType = TtsItemsContentType(TtsItemsDefaultContentType, list),
                            ) { index ->
                                val voice = list[index]
                                Row(
                                    Modifier.fillMaxWidth().clickable { voiceId = voice.voiceId },
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    RadioButton(selected = voiceId == voice.voiceId, onClick = { voiceId = voice.voiceId })
                                    Column(Modifier.weight(1f)) {
                                        Text(voice.name, color = BlitzColors.TextPrimary)
                                        Text(voice.category, style = MaterialTheme.typography.bodySmall, color = BlitzColors.TextSecondary)
                                    }
                                    if (voice.previewUrl != null) {
                                        IconButton(onClick = { preview(voice) }) {
                                            Icon(
                                                if (playingVoice.value == voice.voiceId) Icons.Default.Stop else Icons.Default.PlayArrow,
                                                contentDescription = tr("Play") + " " + voice.name,
                                                tint = BlitzColors.TextPrimary,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                previewError?.let { Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall) }
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    placeholder = { Text(tr("Type your text here…")) },
                    minLines = 3,
                    modifier = Modifier.fillMaxWidth().dismissibleInput(),
                )
                Text(
                    tr("Generate sends your text to the speech service. Audio is fitted to the remaining video."),
                    style = MaterialTheme.typography.bodySmall,
                    color = BlitzColors.TextSecondary,
                )
                if (position.value >= videoDuration - 0.1) {
                    Text(tr("Move the playhead inside the video to add a sound."), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = close) { Text(tr("Cancel")) }
                    val voice = voiceId
                    Button(
                        onClick = {
                            if (voice == null) return@Button
                            val at = position.value
                            val spoken = text.trim()
                            ttsDialogStopPreview(player, playingVoice)
                            close()
                            runEdit(
                                controller,
                                projectId,
                                duration,
                                editorScope,
                                session,
                                busyLabel,
                                notice,
                                error,
                                snapshot,
                                position,
                                saves,
                                overlayRevision,
                                canUndo,
                                canRedo,
                                selectedClipId,
                                transcript,
                                selectedWords,
                                ProductEvent.TTS_CLIP_ADDED,
                                "Generating speech…",
                                mapOf("voice_id" to voice, "characters" to spoken.length),
                            ) { active ->
                                active.generateTtsClip(spoken, voice, at)
                            }
                        },
                        enabled = voice != null && text.isNotBlank() && busyLabel.value == null && position.value < videoDuration - 0.1,
                    ) { Text(tr("Generate")) }
                }
            }
        }
    }
}
