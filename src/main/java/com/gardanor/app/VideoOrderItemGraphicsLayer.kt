/*
 * Draws only the held item shifted by the drag offset and at 85% opacity. Every other item stays
 * in place and fully opaque, with items matched by id.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class VideoOrderItemGraphicsLayer(
    val item: VideoOrderItem,
    val held: MutableState<String?>,
    val offset: MutableState<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationY = if (held.value == item.id) offset.value else 0f
        graphicsLayer.alpha = if (held.value == item.id) 0.85f else 1f
    }
}
