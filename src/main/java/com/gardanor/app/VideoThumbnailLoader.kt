package com.gardanor.app

import androidx.compose.ui.graphics.ImageBitmap
import uniffi.gardanor.thumbnail

/** Decode a 480x270 thumbnail at the given time. Call from a coroutine. */
suspend fun loadVideoThumbnail(path: String, atSecs: Double): ImageBitmap? =
    thumbnail(path, 480u, 270u, atSecs)?.toImageBitmap()
