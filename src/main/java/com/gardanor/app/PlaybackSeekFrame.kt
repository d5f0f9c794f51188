/*
 * Decodes one frame for a seek request while holding the controller's decoder lock, serializing it
 * with other holders of that lock. Precise requests decode an exact frame. Other requests decode a
 * scrub frame, or a keyframe when scrub quality allows fast frames. The result carries the bitmap,
 * the frame's time and the background subject bounds.
 */
package com.gardanor.app

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import uniffi.gardanor.SubjectBoundsRecord

class PlaybackSeekFrame(
    private val controller: PlaybackController,
    private val request: PlaybackController.SeekRequest,
) {
    suspend operator fun invoke(): Triple<ImageBitmap, Double, SubjectBoundsRecord?>? {
        return controller.decoderAccess.withLock {
            // A request from an older generation is dropped under the lock before any placement
            // change or decoding.
            if (request.generation != controller.generation) {
                return@withLock null
            }

            withContext(Dispatchers.Default) {
                val started = nowMillis()

                request.placement?.let(controller.preview::setBackgroundSubjectPlacement)

                val fullQuality = request.precise || !controller.scrubQuality.useFastFrames

                val videoFrame = when {
                    request.precise -> controller.preview.frameAt(request.seconds)
                    fullQuality -> controller.preview.scrubFrameAt(request.seconds)
                    else -> controller.preview.keyframeAt(request.seconds)
                }

                // Only timed scrub-frame decodes feed the scrub quality statistics; exact and
                // keyframe decodes are not recorded.
                if (!request.precise && fullQuality) {
                    controller.scrubQuality.recordDecode(nowMillis() - started)
                }

                videoFrame?.let {
                    Triple(it.toImageBitmap(), it.pts, controller.preview.backgroundSubjectBounds())
                }
            }
        }
    }
}
