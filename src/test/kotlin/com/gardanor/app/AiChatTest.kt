/*
 * Runs the AI chat flow end to end against a real project. At construction each test instance
 * writes a short clip with ffmpeg, creates a project from it and opens an editor session. It keeps
 * in fields the Compose state holders that sendAiMessage and the chat helpers update. The tests
 * send messages, join the launched turn and then read those holders or the stored chat. Two
 * Compose UI tests render AiEditorPanel and aiEditorPanelHost to check the motion-graphics cost
 * prompt and the out-of-credits upgrade link.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import uniffi.gardanor.AiChatMessageRecord
import uniffi.gardanor.AiChatSummaryRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.VideoPreview
import uniffi.gardanor.createProject

class AiChatTest {
    private val root = Files.createTempDirectory("aichat").toFile()
    private val projectId = run {
        val clip = File(root, "clip.mp4")
        // Writes a 2 s blue 160x90 clip at 10 fps with a sine tone; ffmpeg has to be on the PATH,
        // and its errors go to the test's stderr.
        ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=blue:s=160x90:r=10:d=2",
            "-f", "lavfi", "-i", "sine=d=2", "-c:v", "mpeg4", "-c:a", "aac", "-shortest", clip.path,
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start().waitFor()
        // waitFor blocks until ffmpeg exits, so the clip exists before createProject reads it; the
        // project id also names its folder under root, which the canvas test relies on.
        createProject(root.path, "Chat", listOf(clip.path), null).id
    }
    private val session = EditorSession.open(root.path, projectId)
    private val aiMessages = mutableStateOf<List<AiChatMessageRecord>>(emptyList())
    private val aiSessions = mutableStateOf<List<AiChatSummaryRecord>>(emptyList())
    private val aiError = mutableStateOf<String?>(null)
    /**
     * A one-slot array lets sendAiMessage leave the Job it launches where the tests can join it.
     */
    private val aiTurnJob = arrayOf<Job?>(null)

    /**
     * Each call opens a new preview and PlaybackController and passes fresh holders for every
     * state the tests never read. Only the job slot, error, messages and sessions come from
     * fields.
     */
    private fun send(scope: CoroutineScope, text: String) = sendAiMessage(
        PlaybackController(VideoPreview.openProject(root.path, projectId, 160u, 90u), scope) { _, _ -> },
        projectId, arrayOf(null), aiTurnJob, scope, mutableStateOf(false), mutableStateOf(session), aiError,
        mutableStateOf(false), mutableStateOf(""), mutableStateOf(null), mutableStateOf(false), aiMessages,
        mutableStateOf(false), aiSessions, mutableStateOf(0), mutableStateOf<TimelineSnapshot?>(null),
        mutableStateOf(false), mutableStateOf(false), mutableStateOf<TranscriptRecord?>(null),
        mutableStateOf<SubtitleStyleRecord?>(null), mutableStateOf(false), mutableStateOf(false),
        mutableStateOf(false), mutableStateOf(null), mutableStateOf(emptySet()), text,
    )

    @Test
    fun aChatMessageIsStoredAndListedInItsSession() = runBlocking {
        send(this, "Make the intro punchier")
        // send only launches the turn; joining its job waits for the reply before any state is
        // checked.
        aiTurnJob[0]!!.join()
        assertEquals(null, aiError.value)
        // One turn leaves exactly two messages, the user's text followed by the assistant's reply.
        assertEquals(listOf("user", "assistant"), aiMessages.value.map { it.role })
        assertEquals("Make the intro punchier", aiMessages.value.first().text)
        val chat = aiSessions.value.single()
        assertTrue(chat.isActive)
        // messageCount is unsigned, hence 2u.
        assertEquals(2u, chat.messageCount)
        // Stored with the project: a session opened afresh reads the same chat.
        assertEquals(aiMessages.value, EditorSession.open(root.path, projectId).aiChatMessages())
    }

    @Test
    fun aNewChatStartsEmptyAndOpeningTheOldOneBringsItsMessagesBack() = runBlocking {
        send(this, "Add captions")
        aiTurnJob[0]!!.join()
        val first = aiSessions.value.single().id
        // The third holder starts with a stale error so the test can see createAiChat clear it.
        val flags = Triple(mutableStateOf(false), mutableStateOf(false), mutableStateOf<String?>("old error"))
        createAiChat(session, projectId, aiMessages, this, aiSessions, flags.third, flags.first, flags.second)
        assertEquals(emptyList(), aiMessages.value)
        assertEquals(2, aiSessions.value.size)
        assertEquals(null, flags.third.value)
        // Reopening the first chat reloads its messages and makes it the single active session.
        openAiChat(session, first, projectId, aiMessages, this, aiSessions, aiError, flags.first, flags.second)
        assertEquals("Add captions", aiMessages.value.first().text)
        assertEquals(first, aiSessions.value.single { it.isActive }.id)
    }

    @Test
    fun aMotionGraphicsMessageRendersACanvasItemOntoTheTimeline() = runBlocking {
        // Canvas rendering is initialized before sending, since the expected reply adds a canvas
        // layout item.
        initializeCanvasRendering()
        send(this, "Add an animated chart of the sales")
        aiTurnJob[0]!!.join()
        assertEquals(null, aiError.value)
        val item = session.layoutItems().single()
        assertEquals("canvas", item.kind)
        // The item's source is relative to the project folder root/projectId and has to name a
        // written file; the assertion message shows the path on failure.
        assertTrue(File(File(root, projectId), item.source).isFile, item.source)
    }

    @Test
    fun stoppingAStreamingReplyMarksItCancelled() = runBlocking {
        val stream = AiChatStream()
        // The native call blocks this thread; the stop comes from another, as from the Stop button.
        launch(Dispatchers.Default) {
            // Waits for the first non-null update, so the cancel lands while the reply is
            // streaming rather than before it starts.
            stream.updates.filterNotNull().first()
            stream.cancel()
        }
        // Even when cancelled, the call returns the messages so far, and the last of them is from
        // the assistant.
        val reply = sendAiStreaming(session, "Cut the boring parts", AiEditingPreferences(), stream)
        assertTrue(reply.cancelled)
        assertEquals("assistant", reply.messages.last().role)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun aMotionGraphicsPromptWaitsForTheCostConfirmation() = runComposeUiTest {
        // Collects every prompt the panel's send callback receives.
        val sent = mutableListOf<String>()
        // A fresh confirmation that was never dismissed on this machine.
        writeSetting(MotionGraphicsConfirmation.preferenceKey, "false")
        setContent {
            // The arguments are positional: the ninth is the send callback, and the rest are empty
            // lists, flags, nulls and no-op callbacks.
            AiEditorPanel(
                emptyList(), emptyList(), false, "", null, null, false, false, { sent += it }, {}, false, {}, {}, {},
                false, {}, null,
            )
        }
        onNode(hasSetTextAction()).performTextInput("Add an animated chart of sales")
        onNodeWithContentDescription("Send").performClick()
        // Send alone forwards nothing; the prompt is held behind the cost confirmation.
        assertEquals(emptyList(), sent)
        onNodeWithText("Continue").performClick()
        // Continue releases the held prompt to the callback unchanged.
        assertEquals(listOf("Add an animated chart of sales"), sent)
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun outOfCreditsOffersTheUpgradeOnlyWithoutPro() = runComposeUiTest {
        val showAiPaywall = mutableStateOf(false)
        val billing = mutableStateOf(BillingState(isPro = false))
        // A plain Default scope, not tied to the composition, runs the host's coroutines.
        val scope = CoroutineScope(Dispatchers.Default)
        // aiEditorPanelHost returns a composable function that setContent then invokes.
        val panel = aiEditorPanelHost(
            null, showAiPaywall, mutableStateOf(false), mutableStateOf(session),
            PlaybackController(VideoPreview.openProject(root.path, projectId, 160u, 90u), scope) { _, _ -> },
            projectId, aiError, mutableStateOf(true), mutableStateOf(""), mutableStateOf(null), mutableStateOf(false),
            arrayOf(null), aiTurnJob, scope, aiMessages, mutableStateOf(false), aiSessions, mutableStateOf(0),
            mutableStateOf(null), mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableStateOf(null),
            mutableStateOf(false), mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableStateOf(emptySet()),
            mutableStateOf(true), mutableStateOf(false), billing,
        )
        setContent { panel() }
        onNodeWithText("No AI credits left for this account.").assertExists()
        onNodeWithText("Get more credits with Gardanor Pro").performClick()
        assertTrue(showAiPaywall.value)
        // The billing holder is read as Compose state, so switching it to Pro removes the upgrade
        // link without rebuilding the panel.
        billing.value = BillingState(isPro = true)
        onNodeWithText("Get more credits with Gardanor Pro").assertDoesNotExist()
    }
}
