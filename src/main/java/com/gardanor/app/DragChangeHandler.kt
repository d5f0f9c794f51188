/*
 * Handles each drag movement of the held item: it adds the vertical delta to a shared offset,
 * swaps the item with whichever visible neighbour lies under its center, and starts edge
 * auto-scrolling. The offset is rebased on each swap so the item stays under the finger after the
 * list reorders. Reading the items and move callback through State lets it see the latest values
 * without being rebuilt.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DragChangeHandler(
    val state: LazyListState,
    val haptic: HapticFeedback,
    val scope: CoroutineScope,
    val offset: MutableState<Float>,
    val item: VideoOrderItem,
    val latestItems: State<List<VideoOrderItem>>,
    val move: State<(Int, Int) -> Unit>,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, amount: Offset) {
        change.consume()
        offset.value = offset.value + amount.y
        // Returns early if the dragged item has scrolled out of the visible layout.
        val current = state.layoutInfo.visibleItemsInfo.firstOrNull { it.key == item.id } ?: return
        val currentCenter = current.offset + current.size / 2 + offset.value
        // Another visible item lying under the dragged item's center becomes the swap target
        val target = state.layoutInfo.visibleItemsInfo.firstOrNull { visible ->
            visible.key != item.id &&
                currentCenter >= visible.offset &&
                currentCenter <= visible.offset + visible.size
        }
        if (target != null) {
            val currentItems = latestItems.value
            val from = currentItems.indexOfFirst { it.id == item.id }
            val to = currentItems.indexOfFirst { it.id == target.key }
            if (from >= 0 && to >= 0) {
                // Keeps the drawn position fixed: at layout offset 200 dragged 80, swapping with
                // an item at 100 gives 180, and 100 + 180 equals the old 280.
                offset.value = offset.value + (current.offset - target.offset)
                move.value(from, to)
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
            }
        }

        // Scroll the list while the dragged item is near either edge of the viewport
        val autoScrollDirection = when {
            currentCenter > state.layoutInfo.viewportEndOffset - 50 -> 1
            currentCenter < state.layoutInfo.viewportStartOffset + 50 -> -1
            else -> 0
        }
        if (autoScrollDirection != 0) {
            // A new coroutine is launched on every change event near an edge.
            scope.launch { AutoScrollStep(state, autoScrollDirection)(this) }
        }
    }
}
