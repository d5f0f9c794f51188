package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/** Tracks this layout's coordinates and hands tap handling to the outside-tap pointer block. */
fun Modifier.dismissKeyboardOnOutsideTap(): Modifier = composed {
    // Null until the first layout pass; kept in state so the remembered pointer block sees later
    // positions.
    val wrapCoords = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // With key Unit and a remembered block, pointer input never restarts; new coordinates arrive
    // only through wrapCoords.
    this
        .onGloballyPositioned { wrapCoords.value = it }
        .pointerInput(Unit, remember { dismissKeyboardOnOutsideTapBlock(wrapCoords) })
}

/** A press outside the focused input's bounds dismisses it; the press itself goes on to its target. */
internal fun dismissKeyboardOnOutsideTapBlock(wrapCoords: MutableState<LayoutCoordinates?>) = PointerInputEventHandler {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        val coords = wrapCoords.value?.takeIf { it.isAttached } ?: return@awaitEachGesture
        val input = focusedInput ?: return@awaitEachGesture
        if (!input.bounds.contains(coords.localToWindow(down.position))) input.dismiss()
    }
}
