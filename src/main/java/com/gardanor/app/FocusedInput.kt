package com.gardanor.app

import androidx.compose.ui.geometry.Rect

/**
 * The owner and dismiss are fixed, while bounds can be replaced in place.
 */
internal class FocusedInput(
    val owner: Any,
    var bounds: Rect,
    val dismiss: () -> Unit,
)

/** The input that has focus now, if it asked to be dismissed on an outside tap. */
internal var focusedInput: FocusedInput? = null
