/*
 * Registers a focused input in the shared focusedInput slot so an outside-tap handler can find its
 * window bounds and dismiss it. Bounds are refreshed on every layout pass and copied into the slot
 * only while this input owns it. Owner identity guards each clear, so an input losing focus or
 * leaving composition never wipes another input's registration.
 */
package com.gardanor.app

import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

fun Modifier.dismissibleInput(): Modifier = composed {
    // A distinct object per composition instance, compared by identity to tell this input's
    // registration from others.
    val owner = remember { Any() }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    var bounds by remember { mutableStateOf(Rect.Zero) }

    // Drop the registration when this input leaves the composition.
    DisposableEffect(owner) {
        onDispose {
            if (focusedInput?.owner === owner) {
                focusedInput = null
            }
        }
    }

    onGloballyPositioned { coords ->
        bounds = coords.boundsInWindow()
        if (focusedInput?.owner === owner) {
            // Keeps the registered rect current if the field moves while focused.
            focusedInput?.bounds = bounds
        }
    }.onFocusChanged { focusState ->
        if (focusState.hasFocus) {
            // Uses bounds from the last layout pass; if focus arrives before layout, Rect.Zero is
            // stored until the next positioning updates it.
            focusedInput = FocusedInput(
                owner = owner,
                bounds = bounds,
                dismiss = {
                    focusManager.clearFocus(force = true)
                    keyboardController?.hide()
                },
            )
        } else if (focusedInput?.owner === owner) {
            focusedInput = null
        }
    }
}
