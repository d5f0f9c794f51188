/*
 * Checks that overlay and background edits made through the app's edit helpers reach the project
 * on disk. Each test edits through one EditorSession, destroys it, then reads the result back
 * through a new session. Projects live in a temp root that is removed after each test, and each is
 * built from one generated 2 s clip.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import uniffi.gardanor.BackgroundSettingsRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.createProject

class OverlaysBackgroundTest {
    private val root = Files.createTempDirectory("overlays").toFile()

    @AfterTest
    fun cleanUp() {
        root.deleteRecursively()
    }

    /** A project made of one generated two-second clip. */
    private fun project(): String {
        // A 160x90, 10 fps, 2 s test pattern with no audio, also used as the background video
        // later.
        val video = File(root, "clip.mp4")
        val run = ProcessBuilder(
            "ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x90:rate=10:duration=2",
            "-pix_fmt", "yuv420p", video.path,
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        assertEquals(0, run.waitFor())
        return createProject(root.path, "Overlays", listOf(video.path), null).id
    }

    @Test
    fun aTextOverlayIsListedMovesIsDeletedAndSurvivesReopening() = runBlocking {
        val id = project()
        val session = EditorSession.open(root.path, id)
        val selected = mutableStateOf<String?>(null)
        // Adds "Hello" at 1.0 s; the helper also selects the new overlay.
        addTextOverlayEdit(session, "Hello", 1.0, selected)
        val added = session.overlays().single()
        assertEquals("Hello" to 1.0, added.text to added.startTime)
        assertEquals(added.id, selected.value)

        // The moved copy differs only in position, so the reopened session must show 0.25 and
        // 0.75.
        updateOverlayInBackground(session, added.copy(positionX = 0.25, positionY = 0.75))
        // Destroyed before reopening, so the next session reads what was saved.
        session.destroy()

        val reopened = EditorSession.open(root.path, id)
        val moved = reopened.overlays().single()
        assertEquals(0.25 to 0.75, moved.positionX to moved.positionY)
        // Deleting the selected overlay also clears the selection.
        deleteOverlayEdit(reopened, moved.id, selected)
        assertTrue(reopened.overlays().isEmpty())
        assertEquals(null, selected.value)
        reopened.destroy()
    }

    @Test
    fun backgroundSettingsAndAVideoBackgroundPersist() = runBlocking {
        val id = project()
        val session = EditorSession.open(root.path, id)
        val clip = session.timeline().tracks.first().clips.first().id
        // Enables the background for the one clip, with no image path given.
        setBackgroundEdit(session, BackgroundSettingsRecord(true, null, listOf(clip)))
        // Imports the project's own clip as the background video, for that same clip.
        val outcome = importBackgroundVideoEdit(session, File(root, "clip.mp4").path, listOf(clip))
        assertTrue(outcome.canUndo)
        session.destroy()

        // use closes the session once the settings have been read.
        val settings = EditorSession.open(root.path, id).use { it.backgroundSettings() }
        assertEquals(true to listOf(clip), settings.enabled to settings.clipIds)
        // The background is a copy inside the project, not the file that was picked.
        assertTrue(File(settings.imagePath!!).isFile && settings.imagePath!!.startsWith(File(root, id).path))
    }
}
