/*
 * Decides when a social-media safe-zone guide applies and draws it over the preview. The guide
 * shows only for an open, idle, enabled export whose frame is taller than it is wide. The
 * composable then fits a box with the export's aspect ratio inside its space and crops the guide
 * image into it.
 */
package com.gardanor.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.ContentScale
import org.jetbrains.compose.resources.painterResource
import gardanor.composeapp.generated.resources.Res
import gardanor.composeapp.generated.resources.safe_zones_socials

internal fun safeZonePreviewVisible(
    exportOpen: Boolean,
    exporting: Boolean,
    enabled: Boolean,
    width: Int,
    height: Int
): Boolean = exportOpen && !exporting && enabled && width > 0 && height > width

@Composable
internal fun SafeZonePreview(frameWidth: Int, frameHeight: Int) {
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Uses float division, and floors the height at 1 so a zero height cannot divide by zero;
        // a 1080x1920 frame gives 0.5625.
        val exportAspect = frameWidth / frameHeight.coerceAtLeast(1).toFloat()
        // Takes the largest width that fits both bounds: in a 400x600 dp space, 600*0.5625=337.5
        // dp is narrower, so the box is 337.5 wide and 600 tall.
        val width = minOf(maxWidth, maxHeight * exportAspect)
        Image(
            painterResource(Res.drawable.safe_zones_socials),
            contentDescription = tr("Social media safe-zone preview guide"),
            modifier = Modifier.size(width, width / exportAspect).clipToBounds(),
            contentScale = ContentScale.Crop
        )
    }
}
