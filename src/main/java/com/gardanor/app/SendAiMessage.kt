package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * One chat turn: the user's text shows at once, the reply streams in through an AiChatStream
 * (collectAiUpdates), and the finished reply updates the chat and the editor state. The stream and
 * the turn sit in the one-slot holders so Stop and AiTurnDisposer can cancel them. A turn stopped
 * while the core call fails ends with the chat as stored (buildAiEditReply).
 */
internal fun sendAiMessage(
    controller: PlaybackController,
    projectId: String,
    aiStream: Array<AiChatStream?>,
    aiTurnJob: Array<Job?>,
    editorScope: CoroutineScope,
    aiBusy: MutableState<Boolean>,
    session: MutableState<EditorSession?>,
    aiError: MutableState<String?>,
    aiOutOfCredits: MutableState<Boolean>,
    aiStreamingText: MutableState<String>,
    aiToolStatus: MutableState<String?>,
    aiStopping: MutableState<Boolean>,
    aiMessages: MutableState<List<AiChatMessageRecord>>,
    aiContextCompressed: MutableState<Boolean>,
    aiSessions: MutableState<List<AiChatSummaryRecord>>,
    overlayRevision: MutableState<Int>,
    snapshot: MutableState<TimelineSnapshot?>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    transcript: MutableState<TranscriptRecord?>,
    subtitleStyle: MutableState<SubtitleStyleRecord?>,
    subtitlesEnabled: MutableState<Boolean>,
    showAiCut: MutableState<Boolean>,
    resumeAiAfterSilence: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    selectedWords: MutableState<Set<String>>,
    text: String,
) {
    val active = session.value ?: return
    val message = text.trim()
    if (message.isEmpty() || aiBusy.value) return
    controller.pause()
    val stream = AiChatStream()
    aiStream[0] = stream
    aiBusy.value = true
    aiStopping.value = false
    aiError.value = null
    aiOutOfCredits.value = false
    aiStreamingText.value = ""
    aiToolStatus.value = null
    val sentAt = System.currentTimeMillis()
    // Shown until the core's own list (from the stream or the reply) replaces it.
    aiMessages.value = aiMessages.value + AiChatMessageRecord("pending-$sentAt", "user", message, emptyList(), sentAt)
    trackProductEvent(ProductEvent.AI_EDIT_MESSAGE_SENT, mapOf("project_id" to projectId))
    aiTurnJob[0] = editorScope.launch {
        val updates = launch { collectAiUpdates(stream, aiMessages, aiStreamingText, aiToolStatus, aiContextCompressed) }
        try {
            val reply = try {
                withContext(Dispatchers.Default) { sendAiStreaming(active, message, loadAiEditingPreferences(), stream) }
            } catch (failure: Exception) {
                if (failure is CancellationException || !stream.isCancelled()) throw failure
                withContext(Dispatchers.Default) { buildAiEditReply(active, true, aiContextCompressed) }
            }
            updates.cancel()
            aiMessages.value = reply.messages
            snapshot.value = reply.timeline
            canUndo.value = reply.canUndo
            canRedo.value = reply.canRedo
            transcript.value = reply.transcript
            subtitleStyle.value = reply.subtitleStyle
            subtitlesEnabled.value = reply.subtitlesEnabled
            aiOutOfCredits.value = reply.outOfCredits
            aiContextCompressed.value = aiContextCompressed.value || reply.contextCompressed
            // Selections the edit removed are dropped.
            if (reply.timeline.tracks.none { track -> track.clips.any { it.id == selectedClipId.value } }) selectedClipId.value = null
            val words = reply.transcript?.words.orEmpty().map { it.id }.toSet()
            selectedWords.value = selectedWords.value.filterTo(mutableSetOf()) { it in words }
            overlayRevision.value += 1
            withContext(Dispatchers.Default) { controller.preview.reloadProject() }
            // The AI asks for AI Cut: the sheet opens, and closing it brings the AI editor back.
            if (reply.openAiCut) {
                showAiCut.value = true
                resumeAiAfterSilence.value = true
            }
            aiSessions.value = withContext(Dispatchers.Default) { loadAiChatSessions(active) }
            val event = when {
                reply.cancelled -> ProductEvent.AI_EDIT_CANCELLED
                reply.outOfCredits -> ProductEvent.AI_EDIT_OUT_OF_CREDITS
                else -> ProductEvent.AI_EDIT_COMPLETED
            }
            trackProductEvent(event, mapOf("project_id" to projectId))
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            aiError.value = failure.message ?: tr("AI editing failed")
            trackProductEvent(ProductEvent.AI_EDIT_STREAM_ERROR, mapOf("project_id" to projectId) + analyticsError(failure))
        } finally {
            updates.cancel()
            if (aiStream[0] === stream) aiStream[0] = null
            aiBusy.value = false
            aiStopping.value = false
            aiStreamingText.value = ""
            aiToolStatus.value = null
        }
    }
}
