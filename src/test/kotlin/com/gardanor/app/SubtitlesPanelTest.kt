/*
 * Drives the subtitle panel on a transcribed speech project: it switches subtitles on, applies the
 * Karaoke template, makes the custom style italic and switches subtitles off. After these steps
 * the test opens a fresh session, so each change must be persisted by the panel and not only held
 * in state. The transcript is made up front so the panel has words to show.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.VideoPreview

@OptIn(ExperimentalTestApi::class)
class SubtitlesPanelTest {
    @Test
    fun subtitlesOnOffAndAStyleChangePersistOnReopen() = runComposeUiTest {
        val project = SpeechProject()
        val session = mutableStateOf<EditorSession?>(project.open())
        val active = session.value!!
        // Transcribes synchronously before any content is set.
        val transcript = mutableStateOf<TranscriptRecord?>(active.transcribe(null))
        val subtitleStyle = mutableStateOf<SubtitleStyleRecord?>(active.subtitleStyle())
        val subtitlesEnabled = mutableStateOf(active.subtitlesEnabled())
        val error = mutableStateOf<String?>(null)
        // Each call makes a new false state, so every parameter built this way gets its own state.
        val flag = { mutableStateOf(false) }
        setContent {
            val scope = rememberCoroutineScope()
            // The controller is remembered, so a recomposition does not open another preview.
            SubtitlePanelContent(
                session, arrayOf(null), subtitleStyle, scope, SaveTracker(), mutableStateOf(0), error,
                subtitlesEnabled, project.id, mutableStateOf(null),
                remember { PlaybackController(VideoPreview.openProject(project.root, project.id, 320u, 240u), scope, onFrame = { _, _ -> }) },
                active.timeline().duration, mutableStateOf(null), transcript, mutableStateOf(true), flag(), flag(),
                flag(), mutableStateOf(0), mutableStateOf(emptySet()), mutableStateOf(null), flag(), flag(), flag(),
                mutableStateOf(null),
            )()
        }
        // A new project starts with subtitles off.
        assertEquals(false, subtitlesEnabled.value)
        onNode(isToggleable()).performClick()
        // The panel's edits finish on the composition scope, so the test polls the shared states.
        waitUntil(timeoutMillis = 10_000) { subtitlesEnabled.value }
        waitUntil(timeoutMillis = 10_000) { onAllNodesWithText("Karaoke").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Karaoke").performClick()
        // Selecting a template records its id in the style.
        waitUntil(timeoutMillis = 10_000) { subtitleStyle.value?.appliedTemplateId == "karaoke" }
        onNodeWithText("Custom").performClick()
        onNodeWithText("Italic").performClick()
        // Also waits for error to be null, so a failed save cannot pass as done.
        waitUntil(timeoutMillis = 10_000) { subtitleStyle.value?.isItalic == true && error.value == null }
        waitForIdle()

        val reopened = project.open()
        assertTrue(reopened.subtitlesEnabled())
        // The whole style read back must equal the panel's state, and karaoke stays enabled after
        // switching to Custom and turning on italic.
        assertEquals(subtitleStyle.value, reopened.subtitleStyle())
        assertTrue(reopened.subtitleStyle().enableKaraoke)

        // The switch is used again from the Templates page, where it was first found.
        onNodeWithText("Templates").performClick()
        onNode(isToggleable()).performClick()
        waitUntil(timeoutMillis = 10_000) { !subtitlesEnabled.value }
        // Switching off is persisted too.
        assertEquals(false, project.open().subtitlesEnabled())
    }
}
