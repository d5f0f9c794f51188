package com.gardanor.app

import androidx.compose.ui.geometry.Rect

/**
 * The owner and dismiss are fixed, while bounds can be replaced in place.
 */
private class FocusedInput(
    val owner: Any,
    var bounds: Rect,
    val dismiss: () -> Unit,
)
