package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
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
