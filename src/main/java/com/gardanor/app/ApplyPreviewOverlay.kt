/*
 * Builds an overlay scene from the session for one overlay record and shows it in the preview.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession
import uniffi.gardanor.OverlayRecord
import uniffi.gardanor.VideoPreview

fun applyPreviewOverlay(
    session: EditorSession,
    next: OverlayRecord,
    preview: VideoPreview,
) {
    // The scene is destroyed in finally, so it is released even when setOverlays throws.
    val scene = session.previewOverlay(next)
    try {
        preview.setOverlays(scene)
    } finally {
        scene.destroy()
    }
}
