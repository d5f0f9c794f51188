/*
 * Renders the AI chat panel entirely from its parameters, keeping only the input text, the history
 * menu flag, the checkbox and the confirmation state. Every action goes back out through a
 * callback. Sending always goes through submit, which checks canSend and hands the trimmed text
 * and sendNow to MotionGraphicsConfirmation.request; sendNow is later called from there or from
 * confirm after the cost alert, and it calls onSend and then clears the input. The message list
 * animates to its last item whenever the message count, the streaming length or busy changes.
 * Canvas progress comes from the CanvasRendering flow and, while present, replaces the tool status
 * line.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloseFullscreen
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.aiHardMessageLimit
import uniffi.gardanor.aiSoftMessageLimit

/**
 * The AI editor chat: header (history, new chat, size, close), the messages with the streaming
 * reply, notices (compressed context, chat length, errors, out of credits with the upgrade
 * prompt) and the input with Send / Stop. Prompts about motion graphics wait for the cost
 * confirmation; while their canvas renders, its progress shows with a cancel.
 */
@Composable
internal fun AiEditorPanel(
    messages: List<AiChatMessageRecord>,
    sessions: List<AiChatSummaryRecord>,
    busy: Boolean,
    streamingText: String,
    toolStatus: String?,
    error: String?,
    outOfCredits: Boolean,
    contextCompressed: Boolean,
    onSend: (String) -> Unit,
    onStop: () -> Unit,
    stopping: Boolean,
    onNewChat: () -> Unit,
    onOpenSession: (String) -> Unit,
    onClose: () -> Unit,
    fullScreen: Boolean,
    onToggleExpanded: () -> Unit,
    onUpgrade: (() -> Unit)?,
) {
    // Only sendNow clears this, so the text stays in the field when the cost alert is cancelled.
    var input by remember { mutableStateOf("") }
    var showHistory by remember { mutableStateOf(false) }
    // Checkbox state in the cost alert. It is remembered for the panel's lifetime and passed to
    // confirm along with the request.
    var neverAgain by remember { mutableStateOf(false) }
    val confirmation = remember { MotionGraphicsConfirmation() }
    val canvasProgress by CanvasRendering.progress.collectAsState()
    // Read once for the panel's lifetime. first is the message count that shows the "getting long"
    // notice; second is the count that blocks sending.
    val limits = remember { aiSoftMessageLimit().toInt() to aiHardMessageLimit().toInt() }
    // The id of the session flagged active, or null when none is; both request and confirm receive
    // it.
    val activeChat = sessions.firstOrNull { it.isActive }?.id
    // With a hard limit of, e.g., 100, a chat of 100 messages disables Send until a new chat is
    // started.
    val limitReached = messages.size >= limits.second
    val canSend = !busy && !limitReached && input.isNotBlank()
    val sendNow = { text: String ->
        onSend(text)
        input = ""
    }
    // Returns Unit whether or not it sends. Both Enter in the field and the Send button call it,
    // so both obey canSend.
    val submit = { if (canSend) confirmation.request(input.trim(), activeChat, sendNow) }
    val listState = rememberLazyListState()
    // Keyed on count, streaming length and busy, so each new message, each streamed character and
    // the end of a reply restart the effect and scroll to the last item, which is the streaming
    // item while busy.
    LaunchedEffect(messages.size, streamingText.length, busy) {
        if (listState.layoutInfo.totalItemsCount > 0) listState.animateScrollToItem(listState.layoutInfo.totalItemsCount - 1)
    }

    Column(Modifier.fillMaxSize().background(BlitzColors.DetailBackground)) {
        Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp, top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(tr("AI Editor"), color = BlitzColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Box {
                IconButton(onClick = { showHistory = true }) { Icon(Icons.Filled.History, tr("Chat history"), tint = BlitzColors.TextSecondary) }
                // With no sessions, the menu shows a single New chat item instead of an empty
                // list.
                DropdownMenu(showHistory, { showHistory = false }) {
                    if (sessions.isEmpty()) DropdownMenuItem({ Text(tr("New chat")) }, { showHistory = false; onNewChat() })
                    // All chat items are disabled while busy, so the session cannot change
                    // mid-reply. Clicking the active chat only closes the menu.
                    for (chat in sessions) DropdownMenuItem(
                        text = {
                            Row(Modifier.widthIn(max = 320.dp)) {
                                Text(
                                    chat.title.ifBlank { tr("New chat") }, Modifier.weight(1f, fill = false), maxLines = 1,
                                    overflow = TextOverflow.Ellipsis, fontWeight = if (chat.isActive) FontWeight.Bold else FontWeight.Normal,
                                )
                                // The chat's message count is shown after its title, whose width
                                // is capped so long titles end with an ellipsis.
                                Text("  ${chat.messageCount}", color = BlitzColors.TextTertiary)
                            }
                        },
                        onClick = {
                            showHistory = false
                            if (!chat.isActive) onOpenSession(chat.id)
                        },
                        enabled = !busy,
                    )
                }
            }
            IconButton(onClick = onNewChat, enabled = !busy) { Icon(Icons.Filled.Add, tr("New chat"), tint = BlitzColors.TextSecondary) }
            IconButton(onClick = onToggleExpanded) {
                Icon(if (fullScreen) Icons.Filled.CloseFullscreen else Icons.Filled.OpenInFull, null, tint = BlitzColors.TextSecondary)
            }
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, tr("Close AI Editor"), tint = BlitzColors.TextSecondary) }
        }

        LazyColumn(
            Modifier.weight(1f).fillMaxWidth().padding(horizontal = 16.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The empty-state intro shows only when there are no messages and nothing is running,
            // so it disappears as soon as the first request starts.
            if (messages.isEmpty() && !busy) item {
                Column(Modifier.padding(top = 24.dp)) {
                    Text(
                        tr("Describe an edit in plain language. AI can cut moments, edit from the transcript, and style captions."),
                        color = BlitzColors.TextSecondary, fontSize = 13.sp,
                    )
                    // Tapping a suggestion only fills the input with its translated text; it is
                    // not sent.
                    for (suggestion in listOf(MotionGraphicsIntent.suggestion, "Remove all the silences and bad takes in the video")) {
                        Text(
                            tr(suggestion), color = BlitzColors.Accent, fontSize = 13.sp,
                            modifier = Modifier.padding(top = 10.dp).background(BlitzColors.FieldBackground, RoundedCornerShape(14.dp))
                                .clickable { input = tr(suggestion) }.padding(horizontal = 12.dp, vertical = 6.dp),
                        )
                    }
                }
            }
            items(messages.size) { index -> AiChatMessage(messages[index]) }
            // While busy, an extra last item shows the streamed reply text so far and a status
            // line with a spinner.
            if (busy) item {
                Column {
                    if (streamingText.isNotEmpty()) MarkdownText(streamingText)
                    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
                        CircularProgressIndicator(Modifier.size(14.dp), color = BlitzColors.Accent, strokeWidth = 2.dp)
                        // A fraction of 0 shows a plain label; otherwise it is printed as a whole
                        // percent with Locale.ROOT, e.g. 0.375 shows "Rendering Canvas 38%".
                        val rendering = canvasProgress?.let {
                            if (it.fraction == 0f) tr("Rendering Canvas…")
                            else trf("Rendering Canvas %@", String.format(Locale.ROOT, "%.0f%%", it.fraction * 100))
                        }
                        // The status line prefers canvas progress, then the tool status, then a
                        // generic text.
                        Text(
                            rendering ?: toolStatus ?: tr("Thinking and editing…"), color = BlitzColors.TextSecondary, fontSize = 12.sp,
                            modifier = Modifier.padding(start = 8.dp),
                        )
                        // Cancel appears only while canvas progress exists and calls
                        // CanvasRendering.cancel, not onStop.
                        if (rendering != null) TextButton({ CanvasRendering.cancel() }) { Text(tr("Cancel")) }
                    }
                }
            }
        }

        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // Notices stack in a fixed order: compression, chat length, the passed error, then the
            // credits notice.
            if (contextCompressed) AiNotice(tr("Conversation compressed to save context."), BlitzColors.TextTertiary)
            if (limitReached) {
                AiNotice(tr("Chat limit reached — start a new chat to continue."), BlitzColors.Playhead)
            } else if (messages.size >= limits.first) {
                AiNotice(trf("Chat getting long (%lld messages) — consider a new chat.", messages.size), BlitzColors.TextTertiary)
            }
            if (error != null) AiNotice(error, BlitzColors.Playhead)
            if (outOfCredits) {
                AiNotice(tr("No AI credits left for this account."), BlitzColors.Playhead)
                // The upgrade button appears only when a callback is supplied; the credits notice
                // shows either way.
                if (onUpgrade != null) Button(
                    onClick = onUpgrade,
                    colors = ButtonDefaults.buttonColors(containerColor = BlitzColors.Accent),
                    modifier = Modifier.padding(top = 4.dp),
                ) { Text(tr("Get more credits with Gardanor Pro")) }
            }
        }

        Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                OutlinedTextField(
                    value = input,
                    onValueChange = { input = it },
                    placeholder = { Text(tr("Ask AI to edit your video…"), fontSize = 13.sp) },
                    shape = RoundedCornerShape(28.dp),
                    maxLines = 5,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = BlitzColors.Accent, unfocusedBorderColor = BlitzColors.CardBorder,
                    ),
                    // Enter sends; Shift+Enter starts a new line.
                    modifier = Modifier.fillMaxWidth().dismissibleInput().onPreviewKeyEvent { event ->
                        val enter = event.key == Key.Enter && !event.isShiftPressed
                        if (enter && event.type == KeyEventType.KeyDown) submit()
                        // Returning true for Enter without Shift consumes both the key-down and
                        // the key-up, so the field never inserts that newline; submit runs only on
                        // key-down.
                        enter
                    },
                )
                // While the input matches MotionGraphicsIntent, a rainbow border is drawn over the
                // field; matchParentSize makes it follow the field's size as lines are added.
                if (MotionGraphicsIntent.matches(input)) MotionGraphicsRainbowBorder(Modifier.matchParentSize())
            }
            // While busy, Send is replaced by Stop, which stays disabled once stopping is set so
            // onStop is not repeated.
            if (busy) {
                IconButton(onClick = onStop, enabled = !stopping) { Icon(Icons.Filled.Stop, tr("Stop"), tint = BlitzColors.Playhead) }
            } else {
                IconButton(onClick = { submit() }, enabled = canSend) {
                    Icon(Icons.Filled.Send, tr("Send"), tint = if (canSend) BlitzColors.Accent else BlitzColors.ButtonDisabled)
                }
            }
        }
    }

    // The alert shows whenever the confirmation holds a pending request. Dismiss and Cancel call
    // cancel; Continue calls confirm with the checkbox value and sendNow.
    if (confirmation.pending != null) AlertDialog(
        onDismissRequest = { confirmation.cancel() },
        text = {
            Column {
                Text(tr("Motion graphics requests cost 2× as many credits. Are you sure you want to continue?"))
                Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.clickable { neverAgain = !neverAgain }) {
                    Checkbox(neverAgain, { neverAgain = it })
                    Text(tr("Don’t show this again"), fontSize = 13.sp)
                }
            }
        },
        confirmButton = { TextButton({ confirmation.confirm(activeChat, neverAgain, sendNow) }) { Text(tr("Continue")) } },
        dismissButton = { TextButton({ confirmation.cancel() }) { Text(tr("Cancel")) } },
    )
}

/** A user message as a bubble on the right; a reply as markdown with its tool results below. */
@Composable
private fun AiChatMessage(message: AiChatMessageRecord) {
    // Only the role string "user" gets the right-aligned bubble; any other role is drawn as a
    // reply.
    if (message.role == "user") {
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
            Text(
                message.text, color = BlitzColors.TextPrimary, fontSize = 13.sp,
                modifier = Modifier.widthIn(max = 360.dp).background(BlitzColors.Accent, RoundedCornerShape(14.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
            )
        }
    } else {
        // Each tool result adds one small line, ✕ for an error and ✓ otherwise, followed by the
        // tool name.
        Column {
            if (message.text.isNotBlank()) MarkdownText(message.text)
            // A motion graphic that did not render (the core's motion_graphics tool) says so.
            for (result in message.toolResults) Text(
                (if (result.isError) "✕ " else "✓ ") +
                    if (result.isError && result.toolName == "motion_graphics") tr("Canvas rendering failed.") else result.toolName,
                color = if (result.isError) BlitzColors.Playhead else BlitzColors.TextTertiary, fontSize = 11.sp,
            )
        }
    }
}

/**
 * A small notice line with a top gap. Callers pass Playhead for blocking states and TextTertiary
 * for informational ones.
 */
@Composable
private fun AiNotice(text: String, color: androidx.compose.ui.graphics.Color) {
    Text(text, color = color, fontSize = 12.sp, modifier = Modifier.padding(top = 4.dp))
}
