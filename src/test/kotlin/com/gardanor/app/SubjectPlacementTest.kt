/*
 * Tests committing a dragged background subject placement: previewSubjectHandler records a draft
 * from a drag, and CommitSubjectAction saves it through the editor session. The fields build one
 * two-second ffmpeg project in a temp root, a started playback controller over its preview, and
 * the editor states the action reads and writes. cleanUp stops the controller and scope first,
 * then destroys the native objects, then deletes the files. Persistence is checked by opening a
 * second EditorSession.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord
import uniffi.gardanor.VideoPreview
import uniffi.gardanor.createProject

class SubjectPlacementTest {
    private val root = Files.createTempDirectory("subject").toFile()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val projectId = run {
        val video = File(root, "clip.mp4")
        // waitFor finishes the file before createProject reads it, and ffmpeg errors go to the
        // test's stderr.
        ProcessBuilder(
            "ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=160x90:rate=10:duration=2",
            "-pix_fmt", "yuv420p", video.path,
        ).redirectError(ProcessBuilder.Redirect.INHERIT).start().waitFor()
        createProject(root.path, "Subject", listOf(video.path), null).id
    }
    /**
     * The preview size 160x90 matches the generated clip.
     */
    private val preview = VideoPreview.openProject(root.path, projectId, 160u, 90u)
    private val controller = PlaybackController(preview, scope, onFrame = { _, _ -> }).also { it.start() }
    private val session = mutableStateOf<EditorSession?>(EditorSession.open(root.path, projectId))
    private val busyLabel = mutableStateOf<String?>(null)
    private val subjectDraft = mutableStateOf<SubjectPlacementRecord?>(null)
    private val position = mutableStateOf(0.5)
    private val canUndo = mutableStateOf(false)
    /**
     * Built with a duration of 2.0, matching the clip; calling commit saves whatever subjectDraft
     * holds.
     */
    private val commit = CommitSubjectAction(
        subjectDraft, controller, projectId, 2.0, scope, session, busyLabel,
        mutableStateOf(null), mutableStateOf(null), mutableStateOf<TimelineSnapshot?>(null), position,
        SaveTracker(), mutableStateOf(0), canUndo, mutableStateOf(false), mutableStateOf(null),
        mutableStateOf<TranscriptRecord?>(null), mutableStateOf(emptySet()),
    )

    @AfterTest
    fun cleanUp() {
        controller.dispose()
        scope.cancel()
        session.value?.destroy()
        preview.destroy()
        root.deleteRecursively()
    }

    /** Waits for the edit runEdit started to finish. */
    private fun awaitEdit() {
        val until = System.currentTimeMillis() + 10_000
        while (busyLabel.value != null && System.currentTimeMillis() < until) Thread.sleep(20)
    }

    @Test
    fun aDraggedSubjectPlacementIsSavedAndSurvivesReopening() {
        val placement = SubjectPlacementRecord(0.2, -0.1, 1.5)
        // The handler is a function of the placement; calling it the way a drag does stores the
        // draft.
        previewSubjectHandler(controller, busyLabel, subjectDraft, position)(placement)
        commit()
        awaitEdit()
        // A successful commit clears the draft.
        assertEquals(null, subjectDraft.value)
        // use closes the second session once the placement has been read.
        EditorSession.open(root.path, projectId).use { assertEquals(placement, it.backgroundSubjectPlacement()) }
    }

    @Test
    fun aPlacementDraggedWhileAnEditRunsIsDroppedAndNothingIsSaved() {
        // A busy label makes an edit look in progress, so the dragged placement must not become a
        // draft.
        busyLabel.value = "Adding text…"
        previewSubjectHandler(controller, busyLabel, subjectDraft, position)(SubjectPlacementRecord(0.3, 0.3, 1.0))
        busyLabel.value = null
        // With the label cleared, commit is free to run, but it has no draft, so nothing is saved,
        // canUndo stays false and the placement keeps its 0, 0, 1 starting value.
        commit()
        awaitEdit()
        assertFalse(canUndo.value)
        EditorSession.open(root.path, projectId).use {
            assertEquals(SubjectPlacementRecord(0.0, 0.0, 1.0), it.backgroundSubjectPlacement())
        }
    }
}
