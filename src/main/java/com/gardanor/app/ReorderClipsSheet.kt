package com.gardanor.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * The reorder-clips sheet: the video clips as rows; a long press drags a row to its new place
 * (the list scrolls near its edges), the arrows move a row by one. Apply hands the new order on.
 */
@Composable
internal fun ReorderClipsSheet(
    items: List<VideoOrderItem>,
    enabled: Boolean,
    onApply: (List<String>) -> Unit,
    onClose: () -> Unit,
) {
    val order = remember(items) { mutableStateOf(items) }
    val held = remember { mutableStateOf<String?>(null) }
    val offset = remember { mutableStateOf(0f) }
    val state = rememberLazyListState()
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val latestItems = rememberUpdatedState(order.value)
    val move = rememberUpdatedState<(Int, Int) -> Unit> { from, to ->
        order.value = order.value.toMutableList().apply { add(to, removeAt(from)) }
    }
    Column(Modifier.fillMaxSize().background(BlitzColors.DialogBackground).padding(12.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Reorder clips", color = BlitzColors.TextPrimary, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose) { Text("Close") }
        }
        Text("Hold and drag a clip, or use the arrows.", color = BlitzColors.TextSecondary)
        val list = order.value
        LazyColumn(Modifier.weight(1f).fillMaxWidth().padding(vertical = 8.dp), state) {
            items(
                count = list.size,
                key = ItemKeyLambda({ (it as VideoOrderItem).id }, list),
                contentType = ItemContentTypeLambda(DefaultContentType, list),
            ) { index ->
                val item = list[index]
                val thumb by produceState<ImageBitmap?>(null, item.path, item.at) {
                    value = item.path?.let { runCatching { loadVideoThumbnail(it, item.at) }.getOrNull() }
                }
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.dp)
                        .graphicsLayer(VideoOrderItemGraphicsLayer(item, held, offset))
                        .semantics(properties = VideoOrderItemSemantics(enabled, index, move, list))
                        .clip(RoundedCornerShape(6.dp))
                        .background(if (held.value == item.id) BlitzColors.RowSelected else BlitzColors.ChromeBackground)
                        .pointerInput(item.id, enabled) {
                            if (enabled) detectDragGesturesAfterLongPress(
                                onDragStart = DragStartHandler(item, haptic, held, offset),
                                onDragEnd = DragEndHandler(held, offset),
                                onDragCancel = DragCancelHandler(held, offset),
                                onDrag = DragChangeHandler(state, haptic, scope, offset, item, latestItems, move),
                            )
                        }
                        .padding(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Icon(Icons.Default.DragIndicator, null, tint = BlitzColors.TextSecondary)
                    Box(Modifier.size(64.dp, 36.dp).background(BlitzColors.EditorBackground)) {
                        thumb?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
                    }
                    Text(item.label, color = BlitzColors.TextPrimary, modifier = Modifier.weight(1f))
                    IconButton(onClick = { MoveEarlierAction(enabled, index, move)() }) {
                        Icon(Icons.Default.KeyboardArrowUp, "Move earlier", tint = BlitzColors.TextPrimary)
                    }
                    IconButton(onClick = { MoveLaterAction(enabled, index, list, move)() }) {
                        Icon(Icons.Default.KeyboardArrowDown, "Move later", tint = BlitzColors.TextPrimary)
                    }
                }
            }
        }
        Button(
            onClick = { onApply(order.value.map { it.id }) },
            enabled = enabled && order.value != items,
            modifier = Modifier.fillMaxWidth().height(40.dp),
        ) { Text("Apply order") }
    }
}
