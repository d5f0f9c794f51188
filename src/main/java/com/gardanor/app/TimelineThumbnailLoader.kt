package com.gardanor.app

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import uniffi.gardanor.TimelineThumbnails

/**
 * Application-wide owner: all timelines share one native thumbnail store,
 * one decode permit and one in-memory image budget.
 */
internal object TimelineThumbnailLoader {
    /**
     * Created on first load only; the release path checks isInitialized so it never builds the
     * native store just to release it.
     */
    private val nativeStore = lazy { TimelineThumbnails(timelineThumbnailCacheDirectory()) }
    private val native by nativeStore
    /**
     * One permit serializes native decodes and guards images and bytes, which are only touched
     * while it is held.
     */
    private val permit = Semaphore(1)
    /**
     * SupervisorJob keeps a failed release from cancelling later cleanup launches.
     */
    private val cleanup = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val images = LinkedHashMap<String, ImageBitmap>()
    private var bytes = 0L
    private const val memoryBudget = 32L * 1024L * 1024L

    suspend fun load(path: String, width: Int, height: Int, at: Double): ImageBitmap? {
        // The source version is read off the calling thread; it and the requested
        // resolution are part of the cache key.
        val version = withContext(Dispatchers.IO) { timelineThumbnailSourceVersion(path) }
        val key = "$path:$version@$at:${width}x$height"
        return permit.withPermit {
            // Removing and reinserting moves a hit to the end of insertion order, so the first key
            // is always the least recently used.
            images.remove(key)?.also {
                images[key] = it
                return@withPermit it
            }
            withContext(Dispatchers.Default) {
                val frame = native.frame(path, width.toUInt(), height.toUInt(), at) ?: return@withContext null
                val image = frame.toImageBitmap() ?: return@withContext null
                // Four bytes per pixel, e.g. 160x90 costs 57,600 bytes of the 32 MiB budget.
                val imageBytes = image.width.toLong() * image.height * 4
                // Evict least recently used images until the new one fits the budget.
                while (images.isNotEmpty() && bytes + imageBytes > memoryBudget) {
                    val oldest = images.keys.first()
                    val old = images.remove(oldest)!!
                    bytes -= old.width.toLong() * old.height * 4
                }
                images[key] = image
                bytes += imageBytes
                image
            }
        }
    }

    /** Releases the native decoders once no thumbnail load holds the permit. */
    fun releaseDecodersWhenIdle() {
        cleanup.launch {
            permit.withPermit {
                if (nativeStore.isInitialized()) runCatching { native.releaseDecoders() }
            }
        }
    }
}
