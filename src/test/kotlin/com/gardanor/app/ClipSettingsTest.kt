/*
 * Drives the clip settings panels in Compose tests against a real editor session, and checks that
 * edits reach the timeline and survive reopening. The inner Editor writes a 3 s clip with ffmpeg
 * and opens a project on it. It holds the state the panels share: the session, the latest
 * snapshot, the busy label and error used by runEdit, a revision counter and one slot per panel.
 * Tests fill a slot through speedSettings or openClipOptions, show the panels, act on them and
 * settle until runEdit is idle. They then read settings back, often from a freshly reopened
 * session.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.createProject

@OptIn(ExperimentalTestApi::class)
class ClipSettingsTest {
    private val root = Files.createTempDirectory("clip-settings").toFile()

    @AfterTest
    fun cleanUp() {
        // Removes the generated clip and project folders after each test.
        root.deleteRecursively()
    }

    /** The editor state the clip panels work on, around a project of one 3 s clip with sound. */
    private inner class Editor {
        /**
         * The clip and project are created when Editor is constructed, and a failing ffmpeg fails
         * the test right there.
         */
        val id: String = run {
            val video = File(root, "clip.mp4")
            val run = ProcessBuilder(
                "ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x90:rate=10:duration=3",
                "-f", "lavfi", "-i", "sine=f=440:d=3", "-shortest", "-pix_fmt", "yuv420p", video.path,
            ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
            assertEquals(0, run.waitFor())
            createProject(root.path, "Clips", listOf(video.path), null).id
        }
        /**
         * Opened once; reopened destroys this session and opens another on the same project.
         */
        val session = mutableStateOf<EditorSession?>(EditorSession.open(root.path, id))
        /**
         * The first snapshot is read directly; after each edit runEdit replaces it, which later
         * reads of editor.clip rely on.
         */
        val snapshot = mutableStateOf<TimelineSnapshot?>(session.value!!.timeline())
        val busyLabel = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        val revision = mutableStateOf(0)
        /**
         * Each slot pairs a clip id with the settings its panel edits. speedSettings or
         * openClipOptions fill them before show.
         */
        val speed = mutableStateOf<Triple<String, ClipSettingsRecord, AdvancedClipRecord>?>(null)
        val advanced = mutableStateOf<Pair<String, AdvancedClipRecord>?>(null)
        val audio = mutableStateOf<Pair<String, AudioClipSettingsRecord>?>(null)
        val clip = mutableStateOf<Pair<String, ClipSettingsRecord>?>(null)

        /**
         * single() throws unless the track holds exactly one clip, which holds in this one-clip
         * project unless an edit splits it.
         */
        fun clip(kind: TrackKind) = snapshot.value!!.tracks.first { it.kind == kind }.clips.single()

        /** The clip panels of the editor, each edit through runEdit. */
        fun show(test: ComposeUiTest) = test.setContent {
            // rememberCoroutineScope ties runEdit's coroutines to this composition.
            val scope = rememberCoroutineScope()
            // Eleven false flags, then the four slots' current values and two nulls. Because the
            // slots are read during composition, changing them recomposes the panels.
            val panel = EditorPanelContent(
                false, false, false, false, false, false, false, false, false, false, false,
                speed.value, advanced.value, audio.value, clip.value, null, null,
            )
            // Panels are enabled only while busyLabel is null. Each panel edit goes to runEdit
            // with this Editor's state and fresh holders for everything the tests ignore.
            ClipSettingsPanels(panel, session, snapshot.value, revision.value, busyLabel.value == null, speed, advanced, audio, clip, id) { event, label, properties, block ->
                runEdit(
                    null, id, snapshot.value!!.duration, scope, session, busyLabel, mutableStateOf(null), error, snapshot,
                    mutableStateOf(0.0), SaveTracker(), revision, mutableStateOf(false), mutableStateOf(false),
                    mutableStateOf(null), mutableStateOf<TranscriptRecord?>(null), mutableStateOf(emptySet()), event, label, properties,
                    block = block,
                )
            }
        }

        fun ComposeUiTest.settle() {
            // An edit ends when runEdit clears busyLabel; waitForIdle then lets the panels
            // recompose before the error is checked.
            waitUntil(timeoutMillis = 30_000) { busyLabel.value == null }
            waitForIdle()
            assertNull(error.value)
        }

        fun reopened(): EditorSession {
            // The old session is destroyed before the new one opens, so checks after reopening see
            // only what the project stored.
            session.value!!.destroy()
            return EditorSession.open(root.path, id)
        }
    }

    @Test
    fun speedTwiceHalvesTheClipOnTheTimelineAndUndoRestoresIt() = runComposeUiTest {
        val editor = Editor()
        val clip = editor.clip(TrackKind.VIDEO)
        // speedSettings yields basic and advanced settings, stored with the clip id in the speed
        // slot.
        editor.speed.value = runBlocking { speedSettings(editor.session.value!!, clip) }.let { (s, a) -> Triple(clip.id, s, a) }
        editor.show(this)
        // At the 2× preset a 3 s clip becomes 1.5 s, which is the clip.duration / 2 checked below.
        onNodeWithText("2×").performClick()
        onNodeWithText("Apply").performScrollTo().performClick()
        with(editor) { settle() }
        assertEquals(clip.duration / 2, editor.clip(TrackKind.VIDEO).duration, 1e-6)
        // The video's own audio follows it.
        assertEquals(clip.duration / 2, editor.clip(TrackKind.AUDIO).duration, 1e-6)
        // The speed read back above the presets, and the chosen preset.
        onAllNodesWithText("2×").assertCountEquals(2)

        // Undo goes straight to the session and the snapshot holder is not refreshed, so the check
        // reads timeline() afresh.
        editor.session.value!!.undo()
        assertEquals(clip.duration, editor.session.value!!.timeline().tracks.first().clips.single().duration, 1e-6)
    }

    @Test
    fun aRotateMadeInTheClipPanelIsReadBackAfterReopening() = runComposeUiTest {
        val editor = Editor()
        val clip = editor.clip(TrackKind.VIDEO)
        // For a video clip openClipOptions fills the clip slot and leaves the audio slot null, as
        // asserted next.
        runBlocking { openClipOptions(TrackKind.VIDEO, editor.session.value!!, clip.id, editor.clip, editor.audio) }
        assertNull(editor.audio.value)
        editor.show(this)
        onNodeWithText("Rotate 90° Right").performClick()
        // Each click is its own edit, so the test settles after each one.
        with(editor) { settle() }
        onNodeWithText("Flip Horizontal").performClick()
        with(editor) { settle() }
        // Waiting until the refreshed clip slot shows the flip makes sure the summary line is
        // current.
        waitUntil(timeoutMillis = 10_000) { editor.clip.value?.second?.flipHorizontal == true }
        onNodeWithText("Rotation 90° · Flipped horizontally").assertExists()

        // Reading through a reopened session shows the rotation and flip were stored, not just
        // held in memory.
        val settings = runBlocking { selectedClipSettings(editor.reopened(), clip.id) }
        assertEquals(90 to true, settings.rotation to settings.flipHorizontal)
    }

    @Test
    fun anAudioClipsVolumeAndMutePersist() = runComposeUiTest {
        val editor = Editor()
        val sound = editor.clip(TrackKind.AUDIO)
        // For an audio clip the audio slot is filled and the clip slot stays null.
        runBlocking { openClipOptions(TrackKind.AUDIO, editor.session.value!!, sound.id, editor.clip, editor.audio) }
        assertNull(editor.clip.value)
        editor.show(this)
        // The sliders are start, volume and the two fades.
        onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))[1].performSemanticsAction(SemanticsActions.SetProgress) { it(0.5f) }
        // onNode requires a single match, so this is the one toggle, mute, and the click turns it
        // on; the slider at index 1 set volume to 0.5 above.
        onNode(isToggleable()).performClick()
        onNodeWithText("Apply").performScrollTo().performClick()
        with(editor) { settle() }

        val settings = runBlocking { selectedAudioSettings(editor.reopened(), sound.id) }
        assertEquals(0.5 to true, settings.volume to settings.muted)
    }

    @Test
    fun aVideosSourceAudioOptionsReachItsOwnAudioClip() = runBlocking {
        val editor = Editor()
        val active = editor.session.value!!
        val (settings, _) = audioOptions(TrackKind.VIDEO, active, editor.clip(TrackKind.VIDEO).id)
        // assertNotNull returns its argument, so copy sets volume 0.25 and mute on non-null
        // settings.
        active.applySourceAudioOptions(editor.clip(TrackKind.VIDEO).id, assertNotNull(settings).copy(volume = 0.25, muted = true))
        val (_, sound) = audioOptions(TrackKind.AUDIO, active, editor.clip(TrackKind.AUDIO).id)
        assertEquals(0.25 to true, assertNotNull(sound).volume to sound.muted)
    }

    @Test
    fun aRampPointTappedOnTheGraphSpeedsTheClipUp() = runComposeUiTest {
        val editor = Editor()
        val clip = editor.clip(TrackKind.VIDEO)
        editor.speed.value = runBlocking { speedSettings(editor.session.value!!, clip) }.let { (s, a) -> Triple(clip.id, s, a) }
        editor.show(this)
        // Opens the advanced panel holding the speed ramp graph.
        onNodeWithText("Speed ramp & framing…").performClick()
        waitForIdle()
        // A tap near the top at three quarters: a fast point between the two 1× ends.
        onNodeWithTag("speed-ramp").performTouchInput { click(Offset(width * 0.75f, 2f)) }
        // The label still names the first point at 1×; the tap added a point, making three.
        onNodeWithText("Point 1 of 3: 1×").assertExists()
        onNodeWithText("Apply").performScrollTo().performClick()
        with(editor) { settle() }

        val points = editor.session.value!!.advancedClipSettings(clip.id).points
        // Positions are rounded to two decimals: a tap at width * 0.75 is stored as 0.75, between
        // the ends at 0 and 1.
        assertEquals(listOf(0.0, 0.75, 1.0), points.map { Math.round(it.position * 100) / 100.0 })
        // A tap near the top of the graph gives a high speed; only more than 3.8 is required.
        assertTrue(points[1].speed > 3.8)
        val duration = editor.clip(TrackKind.VIDEO).duration
        // At a constant 1× the clip stays 3 s, and at a constant 4× it would be 0.75 s. A ramp
        // rising past 3.8× and back has to land between 0.75 s and 1.8 s.
        assertTrue(duration < clip.duration * 0.6 && duration > clip.duration / 4, "ramped duration $duration")
    }
}
