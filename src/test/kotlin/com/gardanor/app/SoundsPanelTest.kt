/*
 * Runs the editor's sounds panel against a real project. A tone is trimmed and saved to the
 * library through SoundsFixture, then found by name in the panel and added with its Add button.
 * Panel bundles the states the panel reads and writes, and show passes these with fresh states for
 * the parameters the tests ignore. The shared scope runs the panel's background edits, and clean
 * cancels it before the fixture deletes projects and sounds.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.VideoPreview
import uniffi.gardanor.soundLibrary

@OptIn(ExperimentalTestApi::class)
class SoundsPanelTest {
    private val f = SoundsFixture()
    /**
     * SupervisorJob keeps one failing child from cancelling the others, and Dispatchers.Default
     * runs them off the test thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @AfterTest
    fun clean() {
        scope.cancel()
        f.clean()
    }

    /** The sounds panel with its editor state, the playhead at [at] of a [seconds]-long video. */
    private inner class Panel(seconds: Int, at: Double) {
        val id: String
        val session: EditorSession
        init {
            // Destructuring inside init assigns both vals from a single project call.
            f.project(seconds).let { (i, s) -> id = i; session = s }
        }
        /**
         * The preview opens at 160x120, the fixture's video size, and the frame callback is
         * ignored.
         */
        val controller = PlaybackController(VideoPreview.openProject(f.root, id, 160u, 120u), scope) { _, _ -> }
        val videoDuration = seconds.toDouble()
        val showSounds = mutableStateOf(true)
        val position = mutableStateOf(at)
        val busyLabel = mutableStateOf<String?>(null)
        /**
         * Starts from the session's current timeline; the panel replaces it after an edit, which
         * is what the test waits for.
         */
        val snapshot = mutableStateOf<TimelineSnapshot?>(session.timeline())
    }

    private fun ComposeUiTest.show(panel: Panel) = with(panel) {
        setContent {
            EditorPanelSoundsContent(
                videoDuration, showSounds, position, mutableStateOf(session), controller, busyLabel, mutableStateOf(null),
                mutableStateOf(null), snapshot, id, videoDuration, scope, SaveTracker(), mutableStateOf(0), mutableStateOf(false),
                mutableStateOf(false), mutableStateOf(null), mutableStateOf<TranscriptRecord?>(null), mutableStateOf(emptySet()),
            )
        }
    }

    @Test
    fun aToneTrimmedToOneSecondIsSavedAndInsertedAtThePlayhead() = runComposeUiTest {
        val sound = assertNotNull(f.import(f.tone(3), 0.5, 1.5))
        // Trimming 0.5..1.5 of a 3 s tone gives 1.0 s, within 0.02 s to allow for encoding.
        assertEquals(1.0, sound.duration, 0.02)
        assertTrue(soundLibrary(f.root).any { it.id == sound.id })

        val panel = Panel(4, 2.0)
        show(panel)
        // Typing the name filters the list; the test waits for exactly one Add node, so the saved
        // sound is the only match before it clicks.
        onNode(hasSetTextAction()).performTextInput(sound.name)
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("Add")).fetchSemanticsNodes().size == 1 }
        onNodeWithText("Add").performClick()
        // Done when no edit is busy and some track has a clip starting at the 2.0 s playhead.
        waitUntil(timeoutMillis = 10_000) { panel.busyLabel.value == null && panel.snapshot.value?.tracks?.any { t -> t.clips.any { it.startTime == 2.0 } } == true }

        val added = panel.snapshot.value!!.tracks.filter { it.kind == TrackKind.AUDIO }.flatMap { it.clips }.single { it.startTime == 2.0 }
        assertEquals(1.0, added.duration, 0.02)
        // Adding a sound also closes the sounds panel.
        assertFalse(panel.showSounds.value)
    }

    @Test
    fun nearTheVideosEndASoundCannotBeAdded() = runComposeUiTest {
        val sound = assertNotNull(f.import(f.tone(1), 0.0, 1.0))
        // The playhead is 0.05 s before the end of a 4 s video, so the panel shows its hint and
        // keeps Add disabled.
        show(Panel(4, 3.95))
        onNodeWithText("Move the playhead inside the video to add a sound.").assertExists()
        onNode(hasSetTextAction()).performTextInput(sound.name)
        waitUntil(timeoutMillis = 5_000) { onAllNodes(hasText("Add")).fetchSemanticsNodes().size == 1 }
        onNodeWithText("Add").assertIsNotEnabled()
    }
}
