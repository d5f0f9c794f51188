/*
 * Each instance creates a new documents root and a project from the shared speech clip. The
 * companion's lazy clip is made once per test run: espeak-ng writes the wav, and ffmpeg muxes it
 * over a solid colour video. open returns a new EditorSession on the project each time, which
 * tests use to check that edits persisted.
 */
package com.gardanor.app

import java.io.File
import java.nio.file.Files
import uniffi.gardanor.EditorSession
import uniffi.gardanor.createProject

/** A project in a fresh documents root made of one clip of generated speech (espeak-ng) on colour. */
class SpeechProject {
    val root: String = Files.createTempDirectory("gardanor-speech").toString()
    /**
     * Reading clip here triggers the media generation on the first SpeechProject.
     */
    val id: String = createProject(root, "Speech", listOf(clip.path), null).id

    fun open() = EditorSession.open(root, id)

    companion object {
        // A plain lazy is synchronized, so the media is generated only once even under concurrent
        // first access.
        val clip: File by lazy {
            val dir = Files.createTempDirectory("gardanor-speech-media").toFile()
            val wav = File(dir, "speech.wav")
            val video = File(dir, "speech.mp4")
            run("espeak-ng", "-v", "en-us", "-s", "120", "-w", wav.path,
                "Hello world. This is a test of the speech recognition. We cut two words.")
            // The colour source never ends, so -shortest ends the video when the speech ends.
            run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=c=0x3050a0:s=320x240:r=25",
                "-i", wav.path, "-shortest", "-c:v", "mpeg4", "-c:a", "aac", "-pix_fmt", "yuv420p", video.path)
            video
        }

        private fun run(vararg command: String) {
            val process = ProcessBuilder(*command).redirectErrorStream(true).start()
            val output = process.inputStream.bufferedReader().readText()
            // The output is read before waitFor, and a failure message names the tool together
            // with its output.
            check(process.waitFor() == 0) { "${command[0]} failed: $output" }
        }
    }
}
