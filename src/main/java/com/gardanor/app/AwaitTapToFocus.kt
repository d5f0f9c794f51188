package com.gardanor.app

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.PointerInputScope

private suspend fun PointerInputScope.awaitTapToFocus(focusRequester: FocusRequester) {
    // This runs for every gesture. The press is never consumed, so children still receive it.
    awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        // Any press requests focus, even one already consumed by a child.
        focusRequester.requestFocus()
    }
}
