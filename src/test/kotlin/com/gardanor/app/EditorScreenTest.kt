/*
 * Exercises the editor through its Compose screen and through the functions the screen calls:
 * runEdit with delete and reorder actions, ReorderClipsSheet, PlaybackController seeks and
 * stepFrame. Two 3 s ffmpeg clips, a red one and a blue one with different tones, are generated
 * once and shared by every test. Each test then builds a fresh project from them. The UI tests
 * create their project under defaultProjectsRoot and delete it in finally, while the Editor helper
 * keeps its project in a temp directory of its own. Clip boxes are found by their clip- test tag
 * and counted over video and audio tracks together, so two clips show four boxes.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.VideoPreview
import uniffi.gardanor.createProject
import uniffi.gardanor.deleteProject

@OptIn(ExperimentalTestApi::class)
class EditorScreenTest {
    /** The editor state runEdit works on, around a fresh project of a red then a blue clip. */
    private class Editor {
        /**
         * A temp root per Editor, so the projects made here live outside defaultProjectsRoot.
         */
        val root: String = Files.createTempDirectory("gardanor-editor").toString()
        val id: String = createProject(root, "Colours", listOf(red.path, blue.path), null).id
        /**
         * Opened at construction, so snapshot can read the timeline at once; runEdit works on this
         * state rather than on a copy.
         */
        val session = mutableStateOf<EditorSession?>(EditorSession.open(root, id))
        /**
         * The first timeline, read straight after opening; edit() passes its duration to runEdit
         * and clips() reads whatever runEdit stores here afterwards.
         */
        val snapshot = mutableStateOf<TimelineSnapshot?>(session.value!!.timeline())
        val busyLabel = mutableStateOf<String?>(null)
        val notice = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        val position = mutableStateOf(0.0)
        val canUndo = mutableStateOf(false)
        val canRedo = mutableStateOf(false)
        val selectedClipId = mutableStateOf<String?>(null)
        val saves = SaveTracker()

        /**
         * Runs one edit as the screen would: runEdit gets the current duration, every state above,
         * a few fresh throwaway states and the coroutineScope as its scope. coroutineScope returns
         * only after work launched in that scope has finished, so the states are final when it
         * returns. A message left in error fails the test, which spares each caller from checking
         * it.
         */
        fun edit(event: ProductEvent, block: suspend (EditorSession) -> EditOutcome) = runBlocking {
            coroutineScope {
                runEdit(
                    null, id, snapshot.value!!.duration, this, session, busyLabel, notice, error, snapshot, position,
                    saves, mutableStateOf(0), canUndo, canRedo, selectedClipId, mutableStateOf<TranscriptRecord?>(null),
                    mutableStateOf(emptySet()), event, "Editing…", block = block,
                )
            }
            assertNull(error.value)
        }

        /**
         * Clips of one kind from the latest snapshot, track by track in track order, so index 0 is
         * the first clip of the first such track.
         */
        fun clips(kind: TrackKind) = snapshot.value!!.tracks.filter { it.kind == kind }.flatMap { it.clips }
    }

    @Test
    fun theEditorScreenOpensAProjectStepsSplitsAndUndoesThroughItsButtons() = runComposeUiTest {
        // EditorScreen gets only the id, so the project is made under defaultProjectsRoot, and the
        // finally block removes it even when an assertion fails.
        val id = createProject(defaultProjectsRoot(), "Editor screen test", listOf(red.path, blue.path), null).id
        var left = false
        try {
            setContent { EditorScreen(id) { left = true } }
            // Four boxes are the video and audio of the two clips; the wait covers the screen
            // loading the project.
            waitUntil(timeoutMillis = 30_000) { onAllNodes(clips).fetchSemanticsNodes().size == 4 }
            onNodeWithContentDescription("Undo").assertIsNotEnabled()
            repeat(15) { onNodeWithContentDescription("Next frame").performClick() }
            // The steps move the playhead off 0 before the split, which cuts at the playhead.
            val timecode = { onNodeWithText(" / ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString() }
            // Polls until the time no longer reads 0:00.0, so the split cuts inside the first clip
            // rather than at its start.
            waitUntil(timeoutMillis = 30_000) { !timecode().startsWith("0:00.0") }
            // The cut divides the clip's video and its audio, so four boxes become six.
            onNodeWithText("Split").assertIsEnabled().performClick()
            waitUntil(timeoutMillis = 30_000) { onAllNodes(clips).fetchSemanticsNodes().size == 6 }
            // Undo restores the four boxes of the unsplit timeline, and Redo below brings back
            // six.
            onNodeWithContentDescription("Undo").assertIsEnabled().performClick()
            waitUntil(timeoutMillis = 30_000) { onAllNodes(clips).fetchSemanticsNodes().size == 4 }
            onNodeWithContentDescription("Redo").assertIsEnabled().performClick()
            waitUntil(timeoutMillis = 30_000) { onAllNodes(clips).fetchSemanticsNodes().size == 6 }
            // The back button calls the lambda given to EditorScreen, which sets left.
            onNodeWithContentDescription("Back to projects").performClick()
            assertTrue(left)
        } finally {
            deleteProject(defaultProjectsRoot(), id)
        }
    }

    @Test
    fun deletingAClipWithLinkingRemovesItsAudioAndWithoutKeepsIt() {
        val editor = Editor()
        val linked = mutableStateOf(true)
        // Selects the red clip, the first video clip, so the test can also check that deletion
        // clears the selection.
        editor.selectedClipId.value = editor.clips(TrackKind.VIDEO)[0].id
        // With linking on, the red video and its audio go together, leaving only the blue clip's
        // video and audio.
        editor.edit(ProductEvent.CLIP_DELETED, DeleteClipAction(editor.selectedClipId.value!!, linked))
        assertEquals(1, editor.clips(TrackKind.VIDEO).size)
        assertEquals(1, editor.clips(TrackKind.AUDIO).size)
        // The deleted clip is no longer selected.
        assertNull(editor.selectedClipId.value)
        // DeleteClipAction holds this same state object, so switching it off changes how the next
        // deletion behaves.
        linked.value = false
        // Without linking, only the blue video goes: no video clips remain, and its audio stays
        // behind.
        editor.edit(ProductEvent.CLIP_DELETED, DeleteClipAction(editor.clips(TrackKind.VIDEO)[0].id, linked))
        assertEquals(0, editor.clips(TrackKind.VIDEO).size)
        assertEquals(1, editor.clips(TrackKind.AUDIO).size)
    }

    @Test
    fun theReorderSheetPutsTheClipsInItsOrder() = runComposeUiTest {
        val editor = Editor()
        val (first, second) = editor.clips(TrackKind.VIDEO)
        // The rows start red then blue, in timeline order.
        val items = listOf(VideoOrderItem(first.id, first.sourcePath, "Red"), VideoOrderItem(second.id, second.sourcePath, "Blue"))
        var applied: List<String>? = null
        setContent { ReorderClipsSheet(items, enabled = true, onApply = { applied = it }, onClose = {}) }
        // Moving the first row later swaps the two rows, so Apply order hands back blue's id
        // before red's.
        onAllNodesWithContentDescription("Move later")[0].performClick()
        onNodeWithText("Apply order").performClick()
        assertEquals(listOf(second.id, first.id), applied)
        // The ids from the sheet go to reorderClips through runEdit, as the screen would apply
        // them.
        editor.edit(ProductEvent.CLIP_REORDERED) { it.reorderClips(applied!!) }
        assertEquals(listOf(second.id, first.id), editor.clips(TrackKind.VIDEO).map { it.id })
        // The clip moved to the front now starts at 0.0, taking the place the red clip had.
        assertEquals(0.0, editor.clips(TrackKind.VIDEO)[0].startTime)
    }

    @Test
    fun theControllerShowsTheFrameOfTheClipUnderASeek() = runBlocking {
        val editor = Editor()
        val shown = CompletableDeferred<Pair<ImageBitmap, Double>>()
        // A 320x180 preview of the project on disk, destroyed after coroutineScope has finished.
        val preview = VideoPreview.openProject(editor.root, editor.id, 320u, 180u)
        coroutineScope {
            // The callback completes the deferred with the first frame shown and its time; later
            // calls find it already completed and change nothing.
            val controller = PlaybackController(preview, this) { image, at -> shown.complete(image to at) }
            controller.start()
            // The clips run 0–3 s and 3–6 s, so 4.0 s falls inside the blue clip.
            controller.seekExact(4.0)
            // Bounds the wait at 30 s, so a frame that never arrives fails the test instead of
            // hanging it.
            val (image, at) = withTimeout(30_000) { shown.await() }
            controller.dispose()
            assertEquals(4.0, at)
            // One pixel is enough because each clip is a single colour. Blue above 0.8 and red
            // below 0.2 tell the blue clip from the red one.
            val pixel = image.toPixelMap()[10, 10]
            assertTrue(pixel.blue > 0.8f && pixel.red < 0.2f, "the second (blue) clip plays at 4 s: $pixel")
        }
        preview.destroy()
    }

    @Test
    fun aFrameStepLandsOnTheFrameGridAndStopsAtTheEnd() = runBlocking {
        val editor = Editor()
        val preview = VideoPreview.openProject(editor.root, editor.id, 320u, 180u)
        coroutineScope {
            val controller = PlaybackController(preview, this) { _, _ -> }
            val count = mutableStateOf(0)
            val from = mutableStateOf(0.0)
            // 1.01 lies between frames 30 and 31 of the 30 fps grid, at 1.0 and about 1.0333.
            editor.position.value = 1.01
            // One step forward lands on the next grid point, 31/30 ≈ 1.0333, not on 1.01 + 1/30 ≈
            // 1.0433, and from keeps the 1.01 the step started at.
            stepFrame(controller, 6.0, count, editor.position, from, mutableStateOf(30.0), 1)
            assertEquals(31.0 / 30.0, editor.position.value, 1e-9)
            assertEquals(1.01, from.value)
            // A step from 5.99 would pass the 6.0 s duration, so it stops at exactly 6.0.
            editor.position.value = 5.99
            stepFrame(controller, 6.0, count, editor.position, from, mutableStateOf(30.0), 1)
            assertEquals(6.0, editor.position.value)
            // count goes up once for each of the two steps, including the one clamped at the end.
            assertEquals(2, count.value)
            controller.dispose()
        }
        preview.destroy()
    }

    @Test
    fun aClipOnALaterTrackScrollsIntoViewAndCanBeSelectedAndDeleted() = runComposeUiTest {
        val id = createProject(defaultProjectsRoot(), "Many tracks test", listOf(red.path), null).id
        try {
            // Six overlapping voice-overs take six more audio tracks, more than the timeline's height holds.
            EditorSession.open(defaultProjectsRoot(), id).use { session -> repeat(6) { session.addVoiceAudio(blue.path, 0.5) } }
            setContent { EditorScreen(id) {} }
            waitUntil(timeoutMillis = 30_000) { onAllNodes(clips).fetchSemanticsNodes().size == 8 }
            // The last matched box sits below the timeline's visible height, so it is scrolled to
            // before it is checked and clicked.
            onAllNodes(clips)[7].performScrollTo().assertIsDisplayed().performClick()
            // Delete is enabled only once the click has selected the clip; deleting one voice-over
            // leaves seven boxes.
            onNodeWithText("Delete").assertIsEnabled().performClick()
            waitUntil(timeoutMillis = 30_000) { onAllNodes(clips).fetchSemanticsNodes().size == 7 }
        } finally {
            deleteProject(defaultProjectsRoot(), id)
        }
    }

    companion object {
        /** The timeline's clip boxes, which have no text. */
        private val clips = SemanticsMatcher("a clip") { it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith("clip-") == true }

        /**
         * Makes a 3 s, 320x180, 30 fps clip of one solid colour with a sine tone, in a fresh temp
         * directory. stderr is merged into stdout and read to the end before waitFor, so a full
         * pipe cannot stall ffmpeg, and the text becomes the failure message.
         */
        private fun clip(name: String, colour: String, tone: Int): File {
            val file = File(Files.createTempDirectory("gardanor-clip").toFile(), "$name.mp4")
            val process = ProcessBuilder(
                "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=$colour:s=320x180:r=30:d=3",
                "-f", "lavfi", "-i", "sine=f=$tone:d=3", "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-pix_fmt", "yuv420p", file.path,
            ).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "ffmpeg failed: $output" }
            return file
        }

        /**
         * Lazy in the companion, so each clip is generated once on first use and shared by all
         * tests in this class; the 3 s length is what puts 4.0 s in the blue clip and the end at
         * 6.0.
         */
        val red by lazy { clip("red", "red", 440) }
        val blue by lazy { clip("blue", "blue", 880) }
    }
}
