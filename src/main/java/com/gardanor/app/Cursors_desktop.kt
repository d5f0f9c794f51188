/*
 * Supplies Compose modifiers that show the AWT crosshair or east-resize cursor while the pointer
 * hovers.
 */
package com.gardanor.app

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import java.awt.Cursor

/**
 * Built once and reused by every modifier call.
 */
private val Crosshair: PointerIcon = PointerIcon(Cursor(Cursor.CROSSHAIR_CURSOR))
private val HorizontalResize: PointerIcon = PointerIcon(Cursor(Cursor.E_RESIZE_CURSOR))

fun Modifier.crosshairCursor(): Modifier = pointerHoverIcon(Crosshair)
fun Modifier.horizontalResizeCursor(): Modifier = pointerHoverIcon(HorizontalResize)
