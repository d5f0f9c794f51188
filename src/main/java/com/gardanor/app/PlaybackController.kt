/*
 * Drives a video preview in which seeks and scrubs go through a conflated channel and are served
 * one at a time by the coroutine that start() launches, while play() runs a session that paces
 * decoded frames against the audio clock or a wall-clock fallback and passes them to onFrame. A
 * shared generation counter is raised by every seek, play and pause. Each request and session
 * captures that counter, so work holding an older value stops or drops its frame. start() must run
 * before seeks show frames, and dispose() ends both jobs and closes the channel.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.gardanor.SubjectBoundsRecord
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.VideoPreviewInterface

class PlaybackController(
    internal val preview: VideoPreviewInterface,
    private val scope: CoroutineScope,
    private val onAudioError: (String) -> Unit = {},
    private val onFrame: (ImageBitmap, Double) -> Unit,
) {
    // The generation is taken when the request is made, and a non-null placement marks a subject
    // preview.
    data class SeekRequest(
        val seconds: Double,
        val precise: Boolean,
        val generation: Long,
        val placement: SubjectPlacementRecord? = null,
    )

    var isPlaying by mutableStateOf(false)
        private set
    var subjectBounds by mutableStateOf<SubjectBoundsRecord?>(null)
        private set
    // Conflation keeps only the newest unread request, so fast scrubbing skips intermediate
    // positions instead of queueing them.
    private val seekRequests = Channel<SeekRequest>(Channel.CONFLATED)
    // Held for a whole play session, including its finally block, so a new session starts only
    // after the previous one has stopped its audio.
    private val playbackSession = Mutex()
    internal val decoderAccess = Mutex()
    internal var generation = 0L
    // The newest seek, which play() and pause() clear to null; a decoded scrub frame is then
    // dropped by the check in start().
    private var latestSeek: SeekRequest? = null
    private var disposed = false
    internal val scrubQuality = ScrubQualityPolicy()
    private var playJob: Job? = null
    private var scrubJob: Job? = null

    fun start() {
        // Later calls are ignored, so at most one consumer reads the channel.
        if (scrubJob != null || disposed) return
        scrubJob = scope.launch {
            for (request in seekRequests) {
                // Skips requests made stale before decoding, for example one with generation 3
                // when the counter is already 5.
                if (request.generation != generation) continue
                val result = mediaCall {
                    PlaybackSeekFrame(this@PlaybackController, request)()
                } ?: continue
                val latest = latestSeek
                // The decode can take time, so the state is checked again afterwards; the
                // isPlaying test keeps a scrub frame from covering playback.
                if (disposed || latest == null || isPlaying) continue
                // A stale result is still shown when it matches the latest request's kind:
                // both imprecise seeks, or both subject previews.
                if (request.generation != generation && (request.precise || latest.precise) &&
                    (request.placement == null || latest.placement == null)
                ) continue
                // The frame is labelled with the latest request's position, so an accepted stale
                // frame stands in for the newest target.
                onFrame(result.first, latest.seconds)
                subjectBounds = result.third
            }
        }
    }

    private fun requestSeek(seconds: Double, precise: Boolean, placement: SubjectPlacementRecord? = null) {
        if (disposed) return
        // Seeking always stops playback first.
        pause()
        generation += 1
        val request = SeekRequest(seconds, precise, generation, placement)
        latestSeek = request
        // On the conflated channel this replaces any request the consumer has not taken yet.
        seekRequests.trySend(request)
    }

    fun scrubTo(seconds: Double) = seekExact(seconds)
    fun seekTo(seconds: Double) = requestSeek(seconds, precise = false)
    fun previewSubject(seconds: Double, placement: SubjectPlacementRecord) = requestSeek(seconds, precise = true, placement = placement)
    fun seekExact(seconds: Double) = requestSeek(seconds, precise = true)
    /** Ends a subject placement preview: the frame it showed is decoded again without the draft. */
    fun cancelSubjectPlacementPreview() {
        // Does nothing unless the newest seek was a subject preview; after play() or pause() clear
        // latestSeek, nothing is re-decoded.
        latestSeek?.takeIf { it.placement != null }?.let { seekExact(it.seconds) }
    }

    fun togglePlay(fromSeconds: Double, durationSeconds: Double) {
        if (isPlaying) pause() else play(fromSeconds, durationSeconds)
    }

    fun play(fromSeconds: Double, durationSeconds: Double) {
        if (isPlaying || disposed) return
        // This token ends the session as soon as any seek, pause or later play raises the counter.
        val token = ++generation
        latestSeek = null
        isPlaying = true
        playJob = scope.launch {
            playbackSession.withLock {
                var finished = false
                try {
                    decoderAccess.withLock {
                        withContext(Dispatchers.Default) { PlaybackSeek(this@PlaybackController, fromSeconds)() }
                    }
                    val hasAudio = try {
                        withContext(Dispatchers.Default) { PlaybackStartAudio(this@PlaybackController, fromSeconds)() }
                    } catch (error: CancellationException) {
                        throw error
                    } catch (_: Exception) {
                        // The error is reported only while this session is still current.
                        if (token == generation && !disposed)
                            onAudioError("Preview audio could not start. Video will play without sound. Try reopening the project.")
                        false
                    }
                    var fallbackPosition = fromSeconds
                    var fallbackClock = nowMillis()
                    // Prefers the audio clock and otherwise extrapolates from the last known
                    // position with wall time. For example, audio last read 2.0 s at 1000 ms and a
                    // failed query at 1250 ms give 2.25 s; without audio the extrapolation starts
                    // at fromSeconds.
                    suspend fun pts(): Double {
                        val now = nowMillis()
                        val queried = if (hasAudio) mediaCall { AudioClockSeconds(this@PlaybackController)() } else null
                        if (queried != null) {
                            fallbackPosition = queried
                            fallbackClock = now
                        }
                        return fallbackPosition + (if (queried == null) (now - fallbackClock) / 1000.0 else 0.0)
                    }

                    while (isActive && token == generation) {
                        val target = pts()
                        // Decode from 70 ms behind the clock so a frame is ready in time.
                        val frame = decoderAccess.withLock {
                            withContext(Dispatchers.Default) { PlaybackNextFrame(this@PlaybackController, target - LATE_FRAME_THRESHOLD)() }
                        }
                        if (frame == null) { finished = true; break }
                        while (isActive && token == generation) {
                            // Milliseconds until the frame is due, slept in steps of at most 20 ms
                            // so a pause is noticed quickly; 50 ms becomes waits of 20, 20 and 10.
                            val remaining = ((frame.second - pts()) * 1000.0).toLong()
                            if (remaining <= 1L) break
                            delay(remaining.coerceAtMost(20L))
                        }
                        ensureActive()
                        // A pause arriving during the wait must not present one orphaned frame.
                        if (token != generation) break
                        onFrame(frame.first, frame.second)
                        // A 1 ms tolerance lets a last frame just short of the duration end
                        // playback.
                        if (frame.second >= durationSeconds - 0.001) { finished = true; break }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (_: Exception) {
                    // Playback failures end the session without reporting.
                } finally {
                    // Stop the audio even when cancelled.
                    withContext(NonCancellable + Dispatchers.Default) { PlaybackStopAudio(this@PlaybackController)() }
                    // A superseded session leaves isPlaying and playJob to the code that replaced
                    // it.
                    if (token == generation) {
                        isPlaying = false
                        if (finished) playJob = null
                    }
                }
            }
        }
    }

    fun pause() {
        latestSeek = null
        // Raising the counter makes both the play loop and any scrub frame in flight see a
        // mismatch.
        generation += 1
        isPlaying = false
        playJob?.cancel()
        playJob = null
    }

    fun dispose() {
        // Set first, so that requestSeek, play and start refuse new work; closing the channel ends
        // the consumer's loop.
        disposed = true
        pause()
        scrubJob?.cancel()
        seekRequests.close()
    }

    /**
     * Runs [block], turning any failure other than cancellation into `null`.
     * Cancellation is rethrown.
     */
    private suspend fun <T> mediaCall(block: suspend () -> T): T? = try {
        block()
    } catch (error: CancellationException) {
        throw error
    } catch (_: Exception) {
        null
    }

    private companion object {
        const val LATE_FRAME_THRESHOLD = 0.07
    }
}
