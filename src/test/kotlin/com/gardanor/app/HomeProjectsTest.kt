/*
 * Drives project creation, renaming and deletion as the home screen does, against
 * defaultProjectsRoot. The inputs are small test-pattern videos that ffmpeg writes into a temp
 * directory, which is removed after each test. create runs CreateProjectTask with fresh states and
 * returns what it left behind. Deletion goes through ProjectDeletionState: request picks the
 * target, then confirm returns the deleted id or null, keeping target and error for the dialog
 * when deletion fails.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import uniffi.gardanor.ProjectSummary
import uniffi.gardanor.deleteProject
import uniffi.gardanor.listProjects
import uniffi.gardanor.renameProject
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue

class HomeProjectsTest {
    private val dir = Files.createTempDirectory("home-videos").toFile()

    @AfterTest
    fun removeVideos() {
        dir.deleteRecursively()
    }

    /**
     * A 160x90, 10 fps test pattern with a sine tone, `seconds` long. ffmpeg's errors show in the
     * test output, and a non-zero exit fails the check.
     */
    private fun video(name: String, seconds: Int): String {
        val file = File(dir, name)
        val ffmpeg = ProcessBuilder(
            "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "testsrc=size=160x90:rate=10:duration=$seconds",
            "-f", "lavfi", "-i", "sine=duration=$seconds", "-shortest", "-pix_fmt", "yuv420p", file.path,
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start()
        check(ffmpeg.waitFor() == 0)
        return file.path
    }

    /**
     * What CreateProjectTask left behind: the created summary or null, the error text and the busy
     * flag.
     */
    private class Outcome(val project: ProjectSummary?, val error: String, val busy: Boolean)

    /** Runs the new-project screen's task as its Create button does. */
    private fun create(name: String, videos: List<String>): Outcome {
        var created: ProjectSummary? = null
        /**
         * The error starts blank and busy starts true, so the outcome shows whether the task set
         * an error and whether it cleared busy.
         */
        val error = mutableStateOf("")
        val busy = mutableStateOf(true)
        runBlocking { CreateProjectTask(mutableStateOf(name), mutableStateOf(videos), { created = it }, error, busy)() }
        return Outcome(created, error.value, busy.value)
    }

    /**
     * Keeps only the listed projects whose id is among those given; a null id from a failed create
     * matches none.
     */
    private fun listed(vararg ids: String?) = listProjects(defaultProjectsRoot()).filter { it.id in ids }

    @Test
    fun aProjectFromTwoVideosIsListedWithBothClipsAndTheirDuration() {
        val outcome = create("Trip", listOf(video("one.mp4", 1), video("two.mp4", 2)))
        assertEquals("", outcome.error)
        assertFalse(outcome.busy)
        val project = listed(outcome.project?.id).single()
        assertEquals("Trip", project.name)
        assertEquals(2u, project.clipCount)
        // The 1 s and 2 s videos add up to 3.0 s, allowed 0.15 s either way.
        assertEquals(3.0, project.duration, 0.15)
    }

    @Test
    fun renameAndConfirmedDeleteChangeTheList() {
        val clip = video("clip.mp4", 1)
        val first = assertNotNull(create("First", listOf(clip)).project)
        val second = assertNotNull(create("Second", listOf(clip)).project)
        renameProject(defaultProjectsRoot(), first.id, "Renamed")
        assertEquals(setOf("Renamed", "Second"), listed(first.id, second.id).map { it.name }.toSet())

        val deletion = ProjectDeletionState()
        deletion.request(second.id, second.name)
        // A successful confirm returns the deleted id and clears the target, which closes the
        // dialog.
        assertEquals(second.id, runBlocking { deletion.confirm { deleteProject(defaultProjectsRoot(), it) } })
        assertNull(deletion.target)
        assertEquals(listOf("Renamed"), listed(first.id, second.id).map { it.name })
    }

    @Test
    fun aFailedDeleteKeepsTheDialogOpenWithItsErrorAndARetryDeletes() {
        val project = assertNotNull(create("Kept", listOf(video("clip.mp4", 1))).project)
        val folder = File(defaultProjectsRoot(), project.id)
        // A sibling of the projects root, so moving the folder there takes it out of the place
        // deleteProject looks.
        val away = File(File(defaultProjectsRoot()).parentFile, "away-${project.id}")
        val deletion = ProjectDeletionState()
        deletion.request(project.id, project.name)
        assertTrue(folder.renameTo(away))
        // The failed delete returns null but keeps both the target and an error, so the dialog
        // stays open for a retry.
        assertNull(runBlocking { deletion.confirm { deleteProject(defaultProjectsRoot(), it) } })
        assertEquals(project.id, deletion.target?.id)
        assertNotNull(deletion.error)

        // With the folder back in place, the same confirm deletes the project and clears the
        // error.
        assertTrue(away.renameTo(folder))
        assertEquals(project.id, runBlocking { deletion.confirm { deleteProject(defaultProjectsRoot(), it) } })
        assertNull(deletion.error)
        assertTrue(listed(project.id).isEmpty())
    }

    @Test
    fun anUnreadableFileFailsWithTheImportMessage() {
        val before = listProjects(defaultProjectsRoot()).size
        // A text file with a video's extension; the import fails on it even though the good video
        // comes first.
        val broken = File(dir, "broken.mp4").apply { writeText("not a video") }
        val outcome = create("Broken", listOf(video("good.mp4", 1), broken.path))
        assertNull(outcome.project)
        assertFalse(outcome.busy)
        // The message starts with the translated import text and names the file that failed.
        assertTrue(outcome.error.startsWith(tr("Could not import the video. Please try again.")))
        assertTrue("broken.mp4" in outcome.error)
        // The failed import leaves no partial project in the list.
        assertEquals(before, listProjects(defaultProjectsRoot()).size)
    }
}
