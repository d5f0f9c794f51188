/*
 * Runs export end to end: the licence check in exportLicenseCheck, the real render in
 * ExportCompletionSuspend, cancelling a render partway, the core refusing an unlicensed export,
 * the editor's Export button leading to the paywall, and the motion_graphics canvas renderer. Each
 * Export makes a project of a red and a blue clip under defaultProjectsRoot. made records them so
 * cleanUp deletes every project and resets the licence after each test. Source clips are cached by
 * colour and length in one temp directory for the whole class, and the output files are checked
 * with ffprobe.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.performScrollTo
import java.io.File
import java.nio.file.Files
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import uniffi.gardanor.EditorSession
import uniffi.gardanor.ExportOptions
import uniffi.gardanor.use
import uniffi.gardanor.createProject
import uniffi.gardanor.deleteProject
import uniffi.gardanor.loadTimeline

class ExportTest {
    /** A project of two clips in the documents root the export reads, and the states of one export. */
    private class Export(seconds: Int) {
        /**
         * Two clips of `seconds` each, so the default of 2 gives a 4 s timeline, which the notice
         * shows as 0:04.
         */
        val id: String = createProject(defaultProjectsRoot(), "Export test", listOf(clip("red", seconds), clip("blue", seconds)), null).id
        val out = File(Files.createTempDirectory("gardanor-export").toFile(), "Export test.mp4")
        /**
         * The first two values are the size the notice reports, 360x640.
         */
        val options = mutableStateOf<ExportOptions?>(ExportOptions(360u, 640u, 30.0, 1_000_000u, true, false))
        /**
         * Starts at 0f: the cancel test waits for it to move, and a finished export leaves it
         * null.
         */
        val progress = mutableStateOf<Float?>(0f)
        val cancelled = mutableStateOf(false)
        val notice = mutableStateOf<String?>(null)
        val error = mutableStateOf<String?>(null)
        val showExport = mutableStateOf(true)
        val paywall = mutableStateOf(false)

        /**
         * Builds a new completion over the states above on every call. Invoking it runs the export
         * and suspends until the export ends.
         */
        fun completion() = ExportCompletionSuspend(
            id, out.path, options, progress, cancelled, mapOf("source" to "test"), nowMillis(), notice, error, showExport, paywall,
        )
    }

    private val made = mutableListOf<Export>()

    /**
     * Every Export made here is added to made, so cleanUp can remove its project.
     */
    private fun export(seconds: Int = 2) = Export(seconds).also { made += it }

    @AfterTest
    fun cleanUp() {
        // Resets the licence after every test, so tests that set none run unlicensed whatever ran
        // before them.
        StandInLicence.set(null, 0)
        made.forEach { deleteProject(defaultProjectsRoot(), it.id) }
    }

    @Test
    fun aLicensedExportOfTwoClipsIsAsLongAsTheTimeline() = runBlocking {
        StandInLicence.set("active", 0)
        val export = export()
        val checking = mutableStateOf(true)
        var chosen: String? = null
        // The callback receives the file name the check chooses and turns it into a path next to
        // out. Matching out's path shows the name was "Export test.mp4", the project title plus
        // the extension.
        exportLicenseCheck(DesktopBilling, { name -> chosen = File(export.out.parentFile, name).path }, "Export test", export.paywall, checking)
        assertEquals(export.out.path, chosen)
        export.completion()()
        assertNull(export.error.value)
        // A finished export clears progress to null.
        assertNull(export.progress.value)
        assertTrue(export.notice.value!!.startsWith("Exported 0:04 (360x640, "), export.notice.value)
        val timeline = loadTimeline(defaultProjectsRoot(), export.id).duration
        // The helper joins repeated codec_type lines into codec_types, in stream order: video,
        // then audio.
        val probe = ffprobe(export.out, "format=duration:stream=codec_type")
        assertEquals(timeline, probe.getValue("duration").toDouble(), 0.1)
        assertEquals(listOf("video", "audio"), probe.getValue("codec_types").split(","))
    }

    @Test
    fun cancellingStopsTheExportAndLeavesNoFile() = runBlocking {
        StandInLicence.set("active", 0)
        // Twenty-second clips rendered at 1080x1920 and a higher rate make the export last long
        // enough to be cancelled partway.
        val export = export(seconds = 20)
        export.options.value = ExportOptions(1080u, 1920u, 30.0, 8_000_000u, true, false)
        // Runs on the same runBlocking thread, so it gets turns only while the export suspends.
        launch {
            // Cancel once the core has reported some progress.
            while ((export.progress.value ?: 1f) == 0f) delay(10)
            export.cancelled.value = true
        }
        // Bounds the whole export at 60 s, so a cancel that is never honoured fails rather than
        // hangs.
        withTimeout(60_000) { export.completion()() }
        assertEquals("Export cancelled.", export.error.value)
        assertNull(export.notice.value)
        // The cancelled export leaves no partial file behind, and the export dialog stays open.
        assertFalse(export.out.exists())
        assertTrue(export.showExport.value)
    }

    @Test
    fun anUnpaidExportIsRefusedByTheCoreAndOpensThePaywall() = runBlocking {
        // No licence is set here, since cleanUp cleared it after the previous test.
        val export = export()
        export.completion()()
        assertTrue(export.paywall.value)
        assertFalse(export.showExport.value)
        assertNotNull(export.error.value)
        assertFalse(export.out.exists())
    }

    @OptIn(ExperimentalTestApi::class)
    @Test
    fun pressingExportInTheEditorWithoutALicenceOpensThePaywall() = runComposeUiTest {
        val export = export()
        setContent { EditorScreen(export.id) {} }
        waitUntil(timeoutMillis = 30_000) { onAllNodesWithText("Export").fetchSemanticsNodes().isNotEmpty() }
        onNodeWithText("Export").performClick()
        // The button may lie below the dialog's visible part, so it is scrolled to first.
        onNodeWithText("Export video").performScrollTo().performClick()
        waitUntil(timeoutMillis = 30_000) { onAllNodesWithText("Gardanor Pro").fetchSemanticsNodes().isNotEmpty() }
        onAllNodesWithText("Export video").assertCountEquals(1)
    }

    @Test
    fun aCanvasSourceRendersItsFramesIntoAMovie() {
        // Canvas rendering is set up before canvasTool is called.
        initializeCanvasRendering()
        EditorSession.open(defaultProjectsRoot(), export().id).use { session ->
            val source = "function render(ctx, t, w, h) { ctx.fillStyle = 'orange'; for (let x = 0; x < w * t; x++) ctx.fillRect(x, 0, 1, h); }"
            // The JSON request embeds the source through canvasJsString as a quoted string.
            val answer = session.canvasTool("motion_graphics", """{"source":${canvasJsString(source)},"width":64,"height":48,"fps":10,"duration":1.05}""")
            // The answer is text holding a "path":"…" pair. The regex captures the path, and
            // assertNotNull reports the whole answer when no pair is found.
            val movie = File(assertNotNull(Regex("\"path\":\"([^\"]+)\"").find(answer), answer).groupValues[1])
            // 1.05 s at 10 fps is ceil(10.5) = 11 frames.
            assertEquals("11", ffprobe(movie, "stream=nb_read_frames", "-count_frames").getValue("nb_read_frames"))
            // A source with no render function gets an error text back instead of a file path.
            val broken = session.canvasTool("motion_graphics", """{"source":"const shape = 1;","duration":0.5}""")
            assertTrue("Define render(ctx,time,width,height)." in broken, broken)
        }
    }

    companion object {
        private val dir: File by lazy { Files.createTempDirectory("gardanor-export-clips").toFile() }

        /**
         * A file named by colour and length is generated once and reused by later calls; the clips
         * are 320x568, portrait.
         */
        fun clip(colour: String, seconds: Int): String {
            val file = File(dir, "$colour-$seconds.mp4")
            if (!file.isFile) run(
                "ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=$colour:s=320x568:r=30:d=$seconds",
                "-f", "lavfi", "-i", "sine=f=440:d=$seconds", "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-pix_fmt", "yuv420p", file.path,
            )
            return file.path
        }

        /** ffprobe's answer for the entries, as name → value; values of repeated names are joined with commas. */
        fun ffprobe(file: File, entries: String, vararg options: String): Map<String, String> =
            run("ffprobe", "-v", "error", *options, "-show_entries", entries, "-of", "default=noprint_wrappers=1", file.path)
                .lines().filter { "=" in it }.groupBy({ it.substringBefore("=").let { name -> if (name == "codec_type") "codec_types" else name } }) { it.substringAfter("=") }
                .mapValues { it.value.joinToString(",") }

        /**
         * Reads all merged output before waitFor, so the process cannot stall on a full pipe. A
         * non-zero exit fails with the command's name and its output.
         */
        private fun run(vararg command: String): String {
            val process = ProcessBuilder(*command).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            check(process.waitFor() == 0) { "${command[0]} failed: $output" }
            return output
        }
    }
}
