/*
 * Hands a list of layout effect records straight to the video preview.
 */
package com.gardanor.app

import uniffi.gardanor.LayoutEffectRecord
import uniffi.gardanor.VideoPreview

fun applyLayoutEffects(preview: VideoPreview, effects: List<LayoutEffectRecord>) {
    preview.setLayoutEffects(effects)
}
