/*
 * Runs a packaged build through its native boundaries in order: bundled models, the Rust core, the
 * Windows updater DLL, FFmpeg probe and decode, caption fonts, ONNX silence detection, and WebView
 * canvas rendering. Each stage that passes appends a label to checks, so the report shows how far
 * the run got. runCatching catches any failure instead of letting it escape. Afterwards the report
 * gets PASS or FAIL, the passed labels and any stack trace, canvas rendering is shut down, and the
 * process exits with 0 or 1.
 */
package com.gardanor.app

import com.sun.jna.Native
import com.sun.jna.NativeLibrary
import java.io.ByteArrayInputStream
import java.io.File
import javax.imageio.ImageIO
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import uniffi.gardanor.VideoPreview
import uniffi.gardanor.backgroundReplacementAvailable
import uniffi.gardanor.captionFontDir
import uniffi.gardanor.coreVersion
import uniffi.gardanor.defaultSilenceSettings
import uniffi.gardanor.detectSilence
import uniffi.gardanor.probeMedia
import uniffi.gardanor.use

/** Exercises every JNA/FFI boundary exposed by a packaged installation. */
internal fun runDesktopPackageSmokeTest(arguments: List<String>) {
    // This check runs outside runCatching, so bad arguments throw before any report is written.
    require(arguments.size == 2) {
        "Usage: --smoke-test <video-fixture> <report-file>"
    }
    val videoPath = File(arguments[0]).canonicalFile.path
    val report = File(arguments[1]).absoluteFile
    val checks = mutableListOf<String>()
    val result = runCatching {
        // If the property is absent, this throws inside runCatching and the report records the
        // failure.
        val dir = requireNotNull(System.getProperty("compose.application.resources.dir")) {
            "Use the packaged executable"
        }
        val resources = File(dir).canonicalFile
        for (model in listOf("silero_vad.onnx", "rvm_mobilenetv3.onnx")) {
            check(resources.resolve("models/$model").isFile) { "Bundled model is missing: $model" }
        }
        // The version prefix only proves that the call crossed into the Rust library and returned.
        check(coreVersion().startsWith("gardanor-core"))
        checks += "Rust library loads through JNA"
        if (System.getProperty("os.name").startsWith("Windows", ignoreCase = true)) {
            val config = WindowsUpdateConfig.load().also { it.validate() }
            check(resources.resolve("windows-install-update.ps1").isFile) {
                "Missing update install/relaunch helper"
            }
            val updater = Native.load(resources.resolve("native/WinSparkle.dll").path, WinSparkleApi::class.java)
            // The check requires WinSparkle to return 1 for the configured key.
            check(updater.win_sparkle_set_eddsa_public_key(config.publicKey) == 1)
            // Resolve every declared export without starting an update check.
            val library = NativeLibrary.getInstance(resources.resolve("native/WinSparkle.dll").path)
            // getFunction throws when an export is absent, so the DLL must provide every method
            // declared on WinSparkleApi.
            WinSparkleApi::class.java.declaredMethods.forEach { library.getFunction(it.name) }
            checks += "WinSparkle DLL exports and Ed25519 public key are valid (no update check started)"
        }
        val media = probeMedia(videoPath)
        // The fixture must have positive dimensions and an audio stream.
        check(media.width > 0u && media.height > 0u && media.hasAudio)
        VideoPreview.open(videoPath, 320u, 240u).use { preview ->
            val frame = requireNotNull(preview.frameAt(0.5))
            // Frames hold four bytes per pixel, so a 320×240 frame must carry 307,200 bytes.
            check(frame.data.size.toUInt() == frame.width * frame.height * 4u)
        }
        checks += "FFmpeg probes and decodes video"
        val fontPath = requireNotNull(captionFontDir())
        val fontDir = File(fontPath).canonicalFile
        // Both sides are canonical files, so the comparison is not fooled by links or relative
        // segments.
        check(fontDir == resources.resolve("fonts")) { "Caption fonts were loaded outside the package" }
        check(fontDir.listFiles().orEmpty().size > 100)
        check(backgroundReplacementAvailable())
        checks += "Bundled caption fonts and background model are found"
        // The result is ignored, so only a thrown error counts as a failure.
        detectSilence(videoPath, defaultSilenceSettings())
        checks += "ONNX Runtime loads the bundled Silero model and runs AI Cut detection"
        runBlocking {
            // The 30-second limit covers both browser startup and script evaluation, and a timeout
            // is caught by runCatching like any other failure.
            withTimeout(30_000) {
                val browser = openCanvasBrowser()
                try {
                    val dataUrl = browser.evaluate(
                        """
                        (function(){var c=document.createElement('canvas');c.width=16;c.height=16;
                        var x=c.getContext('2d');x.fillStyle='red';x.fillRect(0,0,16,16);
                        return c.toDataURL('image/png');})()
                        """.trimIndent(),
                    ) as String
                    check(dataUrl.startsWith("data:image/png;base64,"))
                    val image = ImageIO.read(ByteArrayInputStream(canvasDecodeBase64(dataUrl.substringAfter(','))))
                    // The mask drops alpha, so the centre pixel must be pure red in RGB.
                    check(image.width == 16 && image.getRGB(8, 8) and 0x00ffffff == 0xff0000)
                } finally {
                    // The browser is closed in finally, so it is released even when a check
                    // throws.
                    browser.close()
                }
            }
        }
        checks += "JavaFX WebView renders Canvas graphics"
    }
    report.parentFile.mkdirs()
    report.writeText(buildString {
        appendLine(if (result.isSuccess) "PASS" else "FAIL")
        checks.forEach(::appendLine)
        result.exceptionOrNull()?.let { appendLine(it.stackTraceToString()) }
    })
    // Shutdown runs before exitProcess, which would otherwise end the JVM with rendering still
    // active.
    shutdownCanvasRendering()
    exitProcess(if (result.isSuccess) 0 else 1)
}
