/*
 * Exercises sound paths that need no UI: saving a file that has no audio stream through the
 * add-audio save step, and adding generated speech and a recorded voice to an editor session. Each
 * test gets a new SoundsFixture, and clean removes everything it made.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlinx.coroutines.runBlocking
import uniffi.gardanor.TrackKind
import uniffi.gardanor.probeAudioDuration

class SoundsTest {
    private val f = SoundsFixture()

    @AfterTest
    fun clean() = f.clean()

    @Test
    fun aFileWithoutAudioIsNotSavedAndTheErrorIsShown() {
        val silentVideo = f.ffmpeg("-f", "lavfi", "-i", "testsrc=size=64x48:rate=5:duration=2", "-pix_fmt", "yuv420p", "mute.mp4")
        val error = mutableStateOf<String?>(null)
        val saving = mutableStateOf(true)
        // The success callback throws through error("saved"), so reaching it fails the test; the
        // message must land in error and saving must be reset.
        runBlocking { saveAudioSheetSound({ error("saved") }, silentVideo to 2.0, "Mute", "", "", 0.0, 1.0, 1.0, error, saving) }
        assertEquals("That file has no audio this app can read.", error.value)
        assertFalse(saving.value)
    }

    @Test
    fun speechIsAddedAtThePlayheadAsLongAsItsWav() {
        val (_, session) = f.project(6)
        // No time is passed, so the clip is looked up where the test expects the session to place
        // it, at 1.0 s.
        val outcome = runBlocking { session.generateTtsClip("Hello there.", "en-us", 1.0) }
        val clip = outcome.timeline.tracks.filter { it.kind == TrackKind.AUDIO }.flatMap { it.clips }.single { it.startTime == 1.0 }
        // The clip's length must equal the probed length of its own source file within 10 ms, so
        // the speech is neither trimmed nor stretched.
        assertEquals(probeAudioDuration(assertNotNull(clip.sourcePath)), clip.duration, 0.01)
    }

    @Test
    fun aRecordedVoiceIsAddedAtThePlayhead() {
        val (_, session) = f.project(4)
        // A 1 s tone is added as the voice clip at 1.5 s and must keep its 1 s length.
        val outcome = runBlocking { session.addVoiceClip(f.tone(1), 1.5) }
        val clip = outcome.timeline.tracks.filter { it.kind == TrackKind.AUDIO }.flatMap { it.clips }.single { it.startTime == 1.5 }
        assertEquals(1.0, clip.duration, 0.02)
    }
}
