/*
 * Exercises the transcript panel through Compose UI tests against a project built by
 * SpeechProject. Each test builds an Editor holding the panel's states, renders it, clicks a
 * labelled button, then polls those states with a timeout until the asynchronous work settles. The
 * tests see results only through the Editor's states and the EditorSession. The Panel must be
 * composed before the controller is used, because the controller needs the scope that composition
 * assigns.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.Test
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.VideoPreview

@OptIn(ExperimentalTestApi::class)
class TranscriptPanelTest {
    /** The editor state the transcript panel is built with, around one open project. */
    private class Editor(val project: SpeechProject, transcribed: Boolean) {
        val session = mutableStateOf<EditorSession?>(project.open())
        /**
         * Taken once from the unedited timeline, so it serves as the baseline for the cut and undo
         * checks.
         */
        val duration = session.value!!.timeline().duration
        val busyLabel = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        val snapshot = mutableStateOf<TimelineSnapshot?>(null)
        val position = mutableStateOf(0.0)
        val canUndo = mutableStateOf(false)
        /**
         * With transcribed set, the words exist before composition, so a test can pick and select
         * them before setContent.
         */
        val transcript = mutableStateOf(if (transcribed) session.value!!.transcribe(null) else null)
        val selectedWords = mutableStateOf(emptySet<String>())
        val transcriptionError = mutableStateOf<String?>(null)
        val showTranscript = mutableStateOf(true)
        val layoutSettings = mutableStateOf<LayoutItemRecord?>(null)
        val selectedLayoutId = mutableStateOf<String?>(null)
        val transcriptionLanguage = mutableStateOf<String?>(null)
        val saves = SaveTracker()
        lateinit var scope: CoroutineScope
        /**
         * Lazy because scope is a lateinit set only inside Panel; reading controller before the
         * panel composes would throw.
         */
        val controller by lazy {
            // The frame callback discards every frame; these tests only check state, not rendered
            // video.
            PlaybackController(VideoPreview.openProject(project.root, project.id, 320u, 240u), scope, onFrame = { _, _ -> })
        }
        /**
         * Each call makes a new independent false state, for host inputs the tests never read
         * back.
         */
        private fun flag() = mutableStateOf(false)

        /**
         * Throws if there is no transcript yet, so it is only called once a transcript has been
         * set.
         */
        fun words() = transcript.value!!.words

        @androidx.compose.runtime.Composable
        fun Panel() {
            // The panel and any later action launch their coroutines in this scope, which lives as
            // long as the composition.
            scope = rememberCoroutineScope()
            // TranscriptPanelHost returns a composable that the trailing () invokes; the arguments
            // are positional, so their order must match its parameters exactly.
            TranscriptPanelHost(
                selectedWords, session, controller, busyLabel, mutableStateOf(null), error, snapshot, project.id,
                duration, position, scope, saves, mutableStateOf(0), canUndo, flag(),
                mutableStateOf(null), transcript, transcriptionError, flag(), flag(), flag(), showTranscript,
                flag(), flag(), arrayOf<Double?>(null), duration, flag(),
                mutableStateOf(emptyList<LayoutItemRecord>()), layoutSettings,
                mutableStateOf<Triple<String, ClipSettingsRecord, AdvancedClipRecord>?>(null), flag(), flag(),
                flag(), flag(), flag(), flag(), flag(), flag(),
                mutableStateOf<Pair<String, AdvancedClipRecord>?>(null),
                mutableStateOf<Pair<String, AudioClipSettingsRecord>?>(null),
                mutableStateOf<Pair<String, ClipSettingsRecord>?>(null), mutableStateOf<ClipSnapshot?>(null),
                mutableStateOf(null), selectedLayoutId, flag(), transcriptionLanguage,
            )()
        }
    }

    @Test
    fun transcribingGeneratedSpeechGivesWordsWithIncreasingTimes() = runComposeUiTest {
        val editor = Editor(SpeechProject(), transcribed = false)
        setContent { editor.Panel() }
        onNodeWithText("Transcribe").performClick()
        // Waiting for either outcome lets a failed transcription end the wait at once instead of
        // running out the minute.
        waitUntil(timeoutMillis = 60_000) { editor.transcript.value != null || editor.transcriptionError.value != null }
        waitForIdle()
        assertNull(editor.transcriptionError.value)
        // assertNotNull returns its value, so starts holds non-null timeline times, and any word
        // without one fails here.
        val starts = editor.words().map { assertNotNull(it.timelineStart) }
        assertTrue(starts.size >= 5, "words: ${editor.transcript.value}")
        // Requires strictly increasing starts; equal neighbouring times fail.
        assertTrue(starts.zipWithNext().all { (a, b) -> b > a }, "times: $starts")
        assertTrue(starts.last() < editor.duration)
        assertNull(editor.busyLabel.value)
    }

    @Test
    fun cuttingTwoWordsShortensTheTimelineByTheirSpanAndUndoRestoresIt() = runComposeUiTest {
        val editor = Editor(SpeechProject(), transcribed = true)
        val (first, second) = editor.words().subList(1, 3)
        // Runs from the first word's timeline start to the second word's timeline end; e.g. starts
        // 1.0 and 1.4 with a second word of source length 0.3 give 1.4 + 0.3 − 1.0 = 0.7.
        val span = second.timelineStart!! + (second.end - second.start) - first.timelineStart!!
        editor.selectedWords.value = setOf(first.id, second.id)
        setContent { editor.Panel() }
        onNodeWithText("Delete").performClick()
        // The snapshot alone is not enough; busyLabel must also clear so the transcript reload and
        // selection reset are done.
        waitUntil(timeoutMillis = 20_000) { editor.snapshot.value != null && editor.busyLabel.value == null }
        assertEquals(editor.duration - span, editor.snapshot.value!!.duration, 0.02)
        // The transcript is read again after the cut: the two words are gone, and so is the selection.
        assertTrue(editor.words().none { it.id == first.id || it.id == second.id })
        assertEquals(emptySet(), editor.selectedWords.value)
        assertTrue(editor.canUndo.value)
        // Undo goes straight through the session, bypassing the panel, and must bring back the
        // original length.
        assertEquals(editor.duration, editor.session.value!!.undo().timeline.duration, 1e-6)
        // Both cut words return after undo, each exactly once.
        assertEquals(2, editor.session.value!!.transcript()!!.words.count { it.id == first.id || it.id == second.id })
    }

    @Test
    fun aLanguageTheCoreCannotTranscribeShowsTheErrorAndKeepsNoTranscript() = runComposeUiTest {
        val editor = Editor(SpeechProject(), transcribed = false)
        // Set before composition, so the Transcribe click uses this language.
        editor.transcriptionLanguage.value = "de"
        setContent { editor.Panel() }
        onNodeWithText("Transcribe").performClick()
        waitUntil(timeoutMillis = 20_000) { editor.transcriptionError.value != null }
        onNodeWithText("Retry transcription").assertExists()
        assertNull(editor.transcript.value)
        // Reading the session's transcript back shows the failed run stored nothing there.
        assertNull(runBlocking { loadTranscriptSuspending(editor.session.value!!) })
        assertNull(editor.busyLabel.value)
    }

    @Test
    fun aZoomLayoutOnSelectedWordsOpensItsSettingsAndCanBeDeleted() = runComposeUiTest {
        val editor = Editor(SpeechProject(), transcribed = true)
        // The third and fourth words, so the zoom starts partway into the timeline rather than at
        // zero.
        val words = editor.words().subList(2, 4)
        editor.selectedWords.value = words.map { it.id }.toSet()
        setContent { editor.Panel() }
        onNodeWithText("Zoom In/Out").performClick()
        waitUntil(timeoutMillis = 20_000) { editor.layoutSettings.value != null }
        val layout = editor.layoutSettings.value!!
        assertEquals("zoom", layout.kind)
        // The zoom begins where the first selected word sits on the timeline.
        assertEquals(words[0].timelineStart!!, layout.startTime, 1e-6)
        assertEquals(layout.id, editor.selectedLayoutId.value)
        // Opening the settings closes the transcript panel and moves the playhead to the zoom.
        assertEquals(false, editor.showTranscript.value)
        assertEquals(layout.startTime, editor.position.value, 1e-6)
        // Exactly one layout effect exists, and it is the one just opened.
        assertEquals(listOf(layout.id), editor.session.value!!.layoutEffects().map { it.id })
        // Lets the creation work finish before the delete starts.
        waitUntil(timeoutMillis = 5_000) { editor.busyLabel.value == null }
        // Built from the same states the panel uses, so its effects show up in the editor's
        // fields; the returned function is called with the layout to delete.
        DeleteLayoutAction(
            editor.busyLabel, mutableStateOf(false), editor.layoutSettings, editor.selectedLayoutId,
            editor.controller, editor.project.id, editor.duration, editor.scope,
            editor.session, mutableStateOf(null), editor.error, editor.snapshot, editor.position, editor.saves,
            mutableStateOf(0), editor.canUndo, mutableStateOf(false), mutableStateOf(null), editor.transcript,
            editor.selectedWords,
        )(layout)
        // Clearing layoutSettings marks the delete as done; the session must then hold no layout
        // effects.
        waitUntil(timeoutMillis = 20_000) { editor.layoutSettings.value == null }
        assertEquals(emptyList(), editor.session.value!!.layoutEffects())
    }
}
