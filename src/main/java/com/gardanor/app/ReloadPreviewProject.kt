package com.gardanor.app

import uniffi.gardanor.VideoPreview

/**
 * Any exception thrown by reloadProject reaches the caller, because nothing here catches it.
 */
fun reloadPreviewProject(preview: VideoPreview) {
    preview.reloadProject()
}
