/*
 * Draws the preview button's icon and picks it by whether a preview player is currently held in
 * state.
 */
package com.gardanor.app

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uniffi.gardanor.SoundPreview

@Composable
internal fun previewIcon(player: MutableState<SoundPreview?>) {
    val stopIcon = Icons.Default.Stop
    val playIcon = Icons.Default.PlayArrow
    // A null player shows the play icon and any held preview shows stop; reading player.value here
    // makes the icon recompose when the player changes.
    Icon(
        imageVector = if (player.value == null) playIcon else stopIcon,
        contentDescription = "Preview selected audio",
        modifier = Modifier.size(28.dp)
    )
}
