/*
 * Starts a preview of the selected pair's path between previewStart and previewEnd at
 * previewVolume, and stores it in pending before returning it.
 */
package com.gardanor.app

import kotlin.jvm.internal.Ref
import uniffi.gardanor.SoundPreview

internal suspend fun openPreview(
    selected: Pair<String, Double>,
    previewStart: Double,
    previewEnd: Double,
    previewVolume: Double,
    pending: Ref.ObjectRef<SoundPreview?>
): SoundPreview {
    val preview = SoundPreview.playSource(selected.first, previewStart, previewEnd, previewVolume)
    pending.element = preview
    return preview
}
