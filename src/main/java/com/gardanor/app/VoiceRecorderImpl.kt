/*
 * Captures mono 16-bit 44.1 kHz audio into a temporary WAV file on a daemon writer thread. start
 * opens the capture line and starts the writer. stop closes the line so the writer's stream ends,
 * waits for the writer and returns the file path only if audio was saved. cancel deletes the
 * pending file. The three methods are synchronized, and errors go to the report callback rather
 * than being thrown.
 */
package com.gardanor.app

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import javax.sound.sampled.AudioFileFormat
import javax.sound.sampled.AudioFormat
import javax.sound.sampled.AudioInputStream
import javax.sound.sampled.AudioSystem
import javax.sound.sampled.TargetDataLine

internal class VoiceRecorderImpl(
    private val report: State<(String) -> Unit>,
) : VoiceRecorder {
    override var recording by mutableStateOf(false)
        private set
    private var line: TargetDataLine? = null
    private var worker: Thread? = null
    private var file: File? = null
    private var discard: AtomicBoolean? = null
    @Volatile private var failure: String? = null

    @Synchronized
    override fun start() {
        if (recording) return
        // A writer that outlived a timed-out stop keeps its worker reference, so a new capture is
        // refused until it ends.
        if (worker?.isAlive == true) {
            report.value("The previous recording is still closing")
            return
        }
        try {
            val format = AudioFormat(44_100f, 16, 1, true, false)
            val input = AudioSystem.getTargetDataLine(format)
            line = input
            input.open(format)
            input.start()
            val output = File.createTempFile("blitz_voice_", ".wav").apply { deleteOnExit() }
            // Each capture owns its own flag, which the thread closes over, so a late discard
            // deletes only that capture's file.
            val drop = AtomicBoolean(false)
            discard = drop
            file = output
            failure = null
            recording = true
            worker = Thread({
                try {
                    // AudioSystem.write blocks until the line stops delivering data, which happens
                    // when stop closes it.
                    AudioInputStream(input).use { stream ->
                        AudioSystem.write(stream, AudioFileFormat.Type.WAVE, output)
                    }
                } catch (error: Exception) {
                    failure = error.message ?: "Could not save recording"
                } finally {
                    if (drop.get()) output.delete()
                }
            }, "blitz-voice-capture").also { thread ->
                thread.isDaemon = true
                thread.start()
            }
        } catch (error: Exception) {
            // Releases a line that was opened or started before the failure, so the microphone is
            // not left held.
            cancel()
            report.value(error.message ?: "No microphone is available")
        }
    }

    @Synchronized
    override fun stop(): String? {
        if (!recording) return null
        recording = false
        line?.stop()
        line?.close()
        line = null
        // Closing the line ends the writer's stream; waiting up to 3 seconds lets it finish
        // writing the WAV file.
        worker?.join(3_000)
        if (worker?.isAlive == true) {
            discard?.set(true)
            file?.delete(); file = null
            report.value("Microphone did not stop in time; recording discarded")
            return null
        }
        worker = null
        val output = file; file = null
        // A WAV header alone is 44 bytes, so anything not larger holds no audio.
        if (failure != null || output == null || output.length() <= 44L) {
            output?.delete()
            report.value(failure ?: "Recording is empty")
            return null
        }
        return output.absolutePath
    }

    @Synchronized
    override fun cancel() {
        discard?.set(true)
        val pending = file
        // The flag is set and the path saved first because stop clears file; pending is deleted
        // even when stop returned a path.
        if (recording) stop() else { line?.close(); line = null }
        pending?.delete(); file = null
    }
}
