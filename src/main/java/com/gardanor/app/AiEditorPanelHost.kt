/*
 * Builds the content lambda for the AI editor panel. It reads the current values of the hoisted
 * Compose states and wraps every action the panel can trigger in a remembered callback, then
 * passes both to AiEditorPanel. Sending forwards all state holders and the typed text to
 * sendAiMessage. Starting a new chat or opening an old one launches createAiChat or openAiChat in
 * editorScope, but only while an EditorSession is open. The stop callback reaches the running
 * stream through slot 0 of aiStream, the same array that sendAiMessage receives.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/**
 * Returns a composable lambda instead of composing directly. The state values are read when that
 * lambda runs, so each recomposition of it picks up fresh messages, busy flags and billing status.
 */
internal fun aiEditorPanelHost(
    displayedPanel: EditorPanelContent?,
    showAiPaywall: MutableState<Boolean>,
    aiBusy: MutableState<Boolean>,
    session: MutableState<EditorSession?>,
    controller: PlaybackController,
    projectId: String,
    aiError: MutableState<String?>,
    aiOutOfCredits: MutableState<Boolean>,
    aiStreamingText: MutableState<String>,
    aiToolStatus: MutableState<String?>,
    aiStopping: MutableState<Boolean>,
    aiStream: Array<AiChatStream?>,
    aiTurnJob: Array<Job?>,
    editorScope: CoroutineScope,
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
    showAiEditor: MutableState<Boolean>,
    aiExpanded: MutableState<Boolean>,
    exportBillingState: State<BillingState>,
): @Composable () -> Unit = {
    val fullScreen =
        if (displayedPanel != null) {
            // The expansion mode follows the displayed panel. With no panel shown, the view is
            // never full screen.
            displayedPanel.fullScreen
        } else {
            false
        }
    // Pro users get no upgrade action.
    val onUpgrade: (() -> Unit)? =
        if (exportBillingState.value.isPro) {
            null
        } else {
            // Keying remember on showAiPaywall keeps one lambda instance across recompositions, so
            // AiEditorPanel gets a stable callback. Passing a different state holder produces a
            // new lambda.
            remember(showAiPaywall) {
                { showAiPaywall.value = true }
            }
        }

    val messages = aiMessages.value
    val sessions = aiSessions.value
    val busy = aiBusy.value
    val streamingText = aiStreamingText.value
    val toolStatus = aiToolStatus.value
    val error = aiError.value
    val outOfCredits = aiOutOfCredits.value
    val contextCompressed = aiContextCompressed.value
    val stopping = aiStopping.value

    val onSend: (String) -> Unit =
        remember(
            aiBusy, session, controller, projectId, aiError, aiOutOfCredits, aiStreamingText, aiToolStatus,
            aiStopping, aiStream, aiTurnJob, editorScope, aiMessages, aiContextCompressed, aiSessions,
            overlayRevision, snapshot, canUndo, canRedo, transcript, subtitleStyle, subtitlesEnabled, showAiCut,
            resumeAiAfterSilence, selectedClipId, selectedWords,
        ) {
            { text: String ->
                sendAiMessage(
                    controller, projectId, aiStream, aiTurnJob, editorScope, aiBusy, session, aiError,
                    aiOutOfCredits, aiStreamingText, aiToolStatus, aiStopping, aiMessages, aiContextCompressed,
                    aiSessions, overlayRevision, snapshot, canUndo, canRedo, transcript, subtitleStyle,
                    subtitlesEnabled, showAiCut, resumeAiAfterSilence, selectedClipId, selectedWords, text,
                )
            }
        }

    // Cancels the running stream once; further taps are ignored while it is stopping.
    val onStop: () -> Unit =
        remember(aiStream, aiStopping, aiToolStatus) {
            {
                // Slot 0 is read when the tap happens, not when the callback was remembered. This
                // way the stream currently stored in the shared array is the one cancelled. If the
                // slot is null, the tap does nothing.
                val stream = aiStream[0]
                if (stream != null) {
                    val active =
                        if (!aiStopping.value) {
                            stream
                        } else {
                            null
                        }
                    if (active != null) {
                        // The flag is raised before cancel(). Any later tap then finds aiStopping
                        // true and leaves active null, so cancel() runs only once per stop.
                        aiStopping.value = true
                        active.cancel()
                        // The status line is replaced with a translated stopping message, so the
                        // panel shows feedback while the cancellation takes effect.
                        aiToolStatus.value = tr("Stopping…")
                    }
                }
            }
        }

    val onNewChat: () -> Unit =
        remember(
            session, editorScope, projectId, aiMessages, aiSessions, aiError, aiOutOfCredits, aiContextCompressed,
        ) {
            {
                // The session is read at tap time. With no open EditorSession, the request is
                // dropped silently and no chat is created.
                val active = session.value
                if (active != null) {
                    // The chat is created in a coroutine on editorScope, so the tap returns at
                    // once. The resulting messages, sessions and error flags reach the panel
                    // through the state holders passed in.
                    editorScope.launch {
                        createAiChat(
                            active, projectId, aiMessages, editorScope, aiSessions, aiError, aiOutOfCredits,
                            aiContextCompressed,
                        )
                    }
                }
            }
        }

    val onOpenSession: (String) -> Unit =
        remember(
            session, editorScope, projectId, aiMessages, aiSessions, aiError, aiOutOfCredits, aiContextCompressed,
        ) {
            { id: String ->
                val active = session.value
                // Follows the same rule as new chat: the id from the panel is passed on unchanged,
                // and nothing happens while no session is open.
                if (active != null) {
                    editorScope.launch {
                        openAiChat(
                            active, id, projectId, aiMessages, editorScope, aiSessions, aiError, aiOutOfCredits,
                            aiContextCompressed,
                        )
                    }
                }
            }
        }

    val onClose: () -> Unit =
        remember(showAiEditor, aiExpanded) {
            {
                // Closing also clears aiExpanded, so the next time the panel is shown it starts in
                // its non-expanded size.
                showAiEditor.value = false
                aiExpanded.value = false
            }
        }

    val onToggleExpanded: () -> Unit =
        remember(aiExpanded) {
            { aiExpanded.value = !aiExpanded.value }
        }

    AiEditorPanel(
        messages,
        sessions,
        busy,
        streamingText,
        toolStatus,
        error,
        outOfCredits,
        contextCompressed,
        onSend,
        onStop,
        stopping,
        onNewChat,
        onOpenSession,
        onClose,
        fullScreen,
        onToggleExpanded,
        onUpgrade,
    )
}
