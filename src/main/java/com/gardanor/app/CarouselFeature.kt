package com.gardanor.app

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Feature-carousel card spec.
 */
private data class CarouselFeature(
    val id: String,
    val video: String,
    val icon: ImageVector,
    val color: Color,
    val title: String,
    val description: String,
)
