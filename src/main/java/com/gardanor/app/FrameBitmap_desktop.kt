/*
 * Converts decoded video frames into Compose images by copying their RGBA bytes into a Skia
 * bitmap, and pairs the next preview frame with its pts.
 */
package com.gardanor.app

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asComposeImageBitmap
import org.jetbrains.skia.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo
import uniffi.gardanor.VideoFrame
import uniffi.gardanor.VideoPreviewInterface

fun VideoFrame.toImageBitmap(): ImageBitmap {
    // Unpremultiplied RGBA_8888 means data must hold straight-alpha pixels at four bytes each.
    val info = ImageInfo(width.toInt(), height.toInt(), ColorType.RGBA_8888, ColorAlphaType.UNPREMUL)
    return Bitmap().apply {
        allocPixels(info)
        // RGBA rows are tightly packed: 4 bytes per pixel
        installPixels(info, data, width.toInt() * 4)
    }.asComposeImageBitmap()
}

/**
 * Returns null when nextFrameAfter yields no frame.
 */
fun VideoPreviewInterface.nextPlaybackFrame(earliest: Double): Pair<ImageBitmap, Double>? =
    nextFrameAfter(earliest)?.let { frame -> frame.toImageBitmap() to frame.pts }
