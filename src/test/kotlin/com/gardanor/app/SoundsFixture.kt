/*
 * Builds throwaway media with ffmpeg, projects in the default projects root, and library sounds
 * for the sound tests. Every project or sound it creates pushes a removal closure onto cleanup,
 * and all media goes into its own temp directory. clean runs those closures and then deletes the
 * directory, so a test must call it once when it finishes.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import java.io.File
import kotlin.test.assertFalse
import kotlinx.coroutines.runBlocking
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SoundLibraryRecord
import uniffi.gardanor.createProject
import uniffi.gardanor.deleteProject
import uniffi.gardanor.removeSound

/** Media made with ffmpeg, projects and library sounds for the sound tests; [clean] removes them. */
class SoundsFixture {
    /**
     * Projects go into the real default root, not the temp directory, which is why each one needs
     * its own removal closure.
     */
    val root = defaultProjectsRoot()
    private val temp = kotlin.io.path.createTempDirectory("sounds-test").toFile()
    private val cleanup = mutableListOf<() -> Unit>()

    fun clean() {
        // Each closure runs inside runCatching, so one failing removal does not stop the others.
        cleanup.forEach { runCatching(it) }
        temp.deleteRecursively()
    }

    /**
     * The last argument is the output file name inside temp, and the other arguments go to ffmpeg
     * unchanged after the quiet and overwrite flags. For example, tone(3) writes tone3.wav and
     * returns its path; a non-zero exit fails with ffmpeg's combined output.
     */
    fun ffmpeg(vararg args: String): String {
        val out = File(temp, args.last())
        val p = ProcessBuilder(listOf("ffmpeg", "-v", "error", "-y") + args.dropLast(1) + out.path).redirectErrorStream(true).start()
        // The output is read to the end before waitFor, so the child cannot block on a full pipe.
        val log = p.inputStream.bufferedReader().readText()
        check(p.waitFor() == 0) { log }
        return out.path
    }

    fun tone(seconds: Int) = ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=$seconds", "tone$seconds.wav")

    /** A project of one [seconds]-long video with sound, opened in an editor session. */
    fun project(seconds: Int): Pair<String, EditorSession> {
        // The output name is fixed, so a second call on the same fixture overwrites clip.mp4.
        val video = ffmpeg(
            "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=$seconds",
            "-f", "lavfi", "-i", "sine=frequency=220:duration=$seconds", "-shortest", "-pix_fmt", "yuv420p", "clip.mp4",
        )
        val id = createProject(root, "Sounds test", listOf(video), null).id
        // The removal closure is registered as soon as the project exists, so clean deletes it
        // even if opening the session fails.
        cleanup += { deleteProject(root, id) }
        return id to EditorSession.open(root, id)
    }

    /** Saves [start]..[end] of [path] through the add-audio sheet's save step. */
    fun import(path: String, start: Double, end: Double): SoundLibraryRecord? {
        var saved: SoundLibraryRecord? = null
        val error = mutableStateOf<String?>(null)
        val saving = mutableStateOf(true)
        // runBlocking waits for the suspending save; only the success callback sets saved, so
        // saved stays null when the save fails.
        runBlocking {
            saveAudioSheetSound({ saved = it }, path to 3.0, "Tone ${temp.name}", "Tests", "", start, end, 1.0, error, saving)
        }
        saved?.let { sound -> cleanup += { removeSound(root, sound.id) } }
        // The save step must clear saving on every outcome, and the check sits after the cleanup
        // registration so a saved sound is still removed.
        assertFalse(saving.value)
        return saved
    }
}
