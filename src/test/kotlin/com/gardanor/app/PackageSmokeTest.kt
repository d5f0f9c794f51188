/*
 * Builds a packaged-install layout under target/smoke and makes a 3 s, 640x360 video with ffmpeg.
 * It then starts MainKt with --smoke-test in a child JVM that uses this JVM's java binary and
 * class path. The test passes only if the first line of the report file is PASS. The output of
 * each command goes to run.log, which feeds the failure messages.
 */
package com.gardanor.app

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class PackageSmokeTest {
    /**
     * The README's packaged-install smoke test: a resources folder laid out as the package would be
     * (the machine's fonts, placeholders for the two models) and a generated video, then main's
     * `--smoke-test` in a JVM of its own (it ends with exitProcess).
     */
    @Test
    fun thePackagedInstallSmokeTestReadsPass() {
        // Cleared at the start, so a report left by an earlier run cannot pass.
        val smoke = File("target/smoke").absoluteFile.apply { deleteRecursively() }
        val fonts = File(smoke, "resources/fonts").apply { mkdirs() }
        // Copies every ttf and otf under /usr/share/fonts into one flat folder; files with the
        // same name overwrite each other.
        File("/usr/share/fonts").walk().filter { it.isFile && it.extension in setOf("ttf", "otf") }
            .forEach { it.copyTo(File(fonts, it.name), overwrite = true) }
        val models = File(smoke, "resources/models").apply { mkdirs() }
        for (model in listOf("silero_vad.onnx", "rvm_mobilenetv3.onnx")) {
            File(models, model).writeText("Stand-in placeholder for the bundled model $model\n")
        }
        val video = File(smoke, "fixture.mp4")
        val log = File(smoke, "run.log")
        // Input comes from /dev/null, so a child waiting on stdin gets end of input. Each run
        // rewrites run.log, and a run longer than 120 s fails with the log.
        fun run(vararg command: String) = ProcessBuilder(*command).redirectErrorStream(true)
            .redirectInput(ProcessBuilder.Redirect.from(File("/dev/null"))).redirectOutput(log).start()
            .also { assertTrue(it.waitFor(120, TimeUnit.SECONDS), log.readText()) }.exitValue()
        assertEquals(0, run(
            "ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=s=640x360:r=30:d=3", "-f", "lavfi", "-i", "sine=f=440:d=3",
            "-shortest", "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", video.path,
        ), log.readText())
        val report = File(smoke, "report.txt")
        // The exit code is ignored here; the report alone decides the result.
        run(
            File(System.getProperty("java.home"), "bin/java").path, "-cp", System.getProperty("java.class.path"),
            "-Djna.library.path=${System.getProperty("jna.library.path")}",
            "-Dcompose.application.resources.dir=${File(smoke, "resources")}",
            "com.gardanor.app.MainKt", "--smoke-test", video.path, report.path,
        )
        // An empty report gives null and fails; the message carries both the report and the log.
        assertEquals("PASS", report.readLines().firstOrNull(), report.readText() + log.readText())
    }
}
