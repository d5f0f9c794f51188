/*
 * Asks the preview, through its interface type, to reload its project.
 */
package com.gardanor.app

import uniffi.gardanor.VideoPreviewInterface

fun reloadPreviewProject(preview: VideoPreviewInterface) {
    preview.reloadProject()
}
