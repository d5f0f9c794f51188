/*
 * Computes the box a video frame takes inside a preview area. The overlay stage uses it both to
 * draw the overlay boxes and to map touches back onto the frame.
 */
package com.gardanor.app

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * Where a frameWidth x frameHeight frame shows inside an areaW x areaH area: the largest box of the
 * frame's shape that fits, centred. A 1920x1080 frame in a 400x400 area gives 400x225 at y 87.5.
 */
internal fun letterboxRect(frameWidth: Int, frameHeight: Int, areaW: Float, areaH: Float): Rect {
    // An unknown frame size fills the area.
    if (frameWidth <= 0 || frameHeight <= 0) return Rect(Offset.Zero, Size(areaW, areaH))
    val aspect = frameWidth / frameHeight.toFloat()
    // The width is the area's width unless the frame is relatively taller than the area. For
    // example, a 1080x1920 frame in a 400x400 area gives min(400, 225) = 225 wide and 400 high.
    val width = minOf(areaW, areaH * aspect)
    val height = width / aspect
    return Rect(Offset((areaW - width) / 2f, (areaH - height) / 2f), Size(width, height))
}
