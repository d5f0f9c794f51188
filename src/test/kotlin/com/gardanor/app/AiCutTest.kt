/*
 * Drives the AI Cut sheet in a Compose test to remove silence, then checks the resulting timeline.
 * A generated 4 s clip with a silent middle is added once or twice to a new project. removeSilence
 * opens the sheet and presses Start, then waits until a new snapshot or an error appears. It
 * returns the timeline from before and after the cut. The tests compare durations against the
 * default silence settings' paddings.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.runComposeUiTest
import java.io.File
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import uniffi.gardanor.EditorSession
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.createProject
import uniffi.gardanor.defaultSilenceSettings

@OptIn(ExperimentalTestApi::class)
class AiCutTest {
    private val root = Files.createTempDirectory("aicut").toFile()

    /** 4 s: a tone, 2 s of silence from 1 s to 3 s, a tone. */
    private fun toneSilenceTone(): String {
        val clip = File(root, "tone-silence-tone.mp4")
        // aevalsrc outputs zero for 1 ≤ t ≤ 3 and a 440 Hz sine at half amplitude otherwise, which
        // gives the 2 s silence the tests cut.
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=gray:s=160x90:r=10:d=4",
            "-f", "lavfi", "-i", "aevalsrc='if(between(t,1,3),0,0.5*sin(2*PI*440*t))':s=44100:d=4",
            "-c:v", "mpeg4", "-c:a", "aac", "-shortest", clip.path,
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        // A non-zero exit fails the test here rather than later inside createProject.
        assertEquals(0, ffmpeg.waitFor())
        return clip.path
    }

    /** Opens the AI Cut sheet on a project of [clips] and starts processing with [selectClip] selected. */
    private fun removeSilence(clips: Int, selectClip: Int?): Pair<TimelineSnapshot, TimelineSnapshot> {
        val clip = toneSilenceTone()
        // List(clips) { clip } puts the same file into the project clips times.
        val project = createProject(root.path, "AI Cut", List(clips) { clip }, null)
        val editor = EditorSession.open(root.path, project.id)
        val before = editor.timeline()
        // Clip ids come from the first video track, so selectClip indexes video clips only.
        val videoClips = before.tracks.first { it.kind == TrackKind.VIDEO }.clips
        val snapshot = mutableStateOf<TimelineSnapshot?>(null)
        val showAiCut = mutableStateOf(true)
        val busyLabel = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        runComposeUiTest {
            setContent {
                // With selectClip null no clip is selected, and the first test expects the whole
                // timeline to be cut.
                AiCutSheet(
                    null, project.id, before.duration, rememberCoroutineScope(), mutableStateOf(editor),
                    busyLabel, mutableStateOf(null), error, snapshot, mutableStateOf(0.0), SaveTracker(),
                    mutableStateOf(0), mutableStateOf(false), mutableStateOf(false),
                    mutableStateOf(selectClip?.let { videoClips[it].id }), mutableStateOf<TranscriptRecord?>(null),
                    mutableStateOf(emptySet()), showAiCut, mutableStateOf(false), mutableStateOf(false),
                )
            }
            // The button is scrolled into view before it is clicked.
            onNodeWithText("Start AI Processing").performScrollTo().performClick()
            // Either a new snapshot or an error ends the wait; processing gets up to 30 s.
            waitUntil(timeoutMillis = 30_000) { snapshot.value != null || error.value != null }
        }
        assertEquals(null, error.value)
        // A finished run closes the sheet by setting showAiCut to false.
        assertFalse(showAiCut.value)
        return before to snapshot.value!!
    }

    @Test
    fun removingSilenceShortensTheClipByTheSilenceLessThePadding() {
        val (before, after) = removeSilence(clips = 1, selectClip = null)
        val settings = defaultSilenceSettings()
        // 2.0 less both paddings is the amount cut. With paddings of, say, 0.2 s each, 1.6 s goes
        // and a 4 s clip ends near 2.4 s, within 0.1 s.
        val kept = 2.0 - settings.leadingPadding - settings.trailingPadding
        assertEquals(before.duration - kept, after.duration, 0.1)
    }

    @Test
    fun withAClipSelectedOnlyThatClipIsCut() {
        val (before, after) = removeSilence(clips = 2, selectClip = 1)
        val video = after.tracks.first { it.kind == TrackKind.VIDEO }.clips
        // The first clip is whole; the second lost its silence and became two clips.
        assertEquals(before.duration / 2, video.first().duration, 0.05)
        // Cutting the middle of the second clip splits it in two, which gives three video clips.
        assertEquals(3, video.size)
        // The cut removes 2 s less the paddings, so the total drops by more than 1.5 s as long as
        // the two paddings together stay under 0.5 s.
        assertTrue(after.duration < before.duration - 1.5)
    }
}
