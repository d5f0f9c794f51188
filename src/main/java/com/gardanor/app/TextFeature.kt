/*
 * Bundles a feature's icon, tint color, title and description into one immutable, file-private
 * value.
 */
package com.gardanor.app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

private data class TextFeature(
    val icon: ImageVector,
    val color: Color,
    val title: String,
    val description: String,
)
