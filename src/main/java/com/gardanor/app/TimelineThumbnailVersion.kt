package com.gardanor.app

import java.io.File

/**
 * Cheap version token for a thumbnail source: its file size and
 * modification time.
 */
internal fun timelineThumbnailSourceVersion(path: String): String {
    // File.length and lastModified both return 0 for a missing file, so every missing path gets
    // the same token.
    val file = File(path)
    return "${file.length()}:${file.lastModified()}"
}
