/*
 * Moves a knob by dragging, mapping pixel movement onto x and y values each clamped to the range
 * -1 to 1.
 */
package com.gardanor.app

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * A drag across the full width or height adds 2, so half the width moves x by 1.0.
 */
internal suspend fun PointerInputScope.moveKnobOnDrag(x: MutableState<Float>, y: MutableState<Float>) =
    detectDragGestures { change, drag -> change.consume(); x.value=(x.value + drag.x/size.width*2f).coerceIn(-1f,1f); y.value=(y.value + drag.y/size.height*2f).coerceIn(-1f,1f) }
