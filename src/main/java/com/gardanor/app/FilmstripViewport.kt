/*
 * Holds a filmstrip's visible span as start and end pixel offsets.
 */
package com.gardanor.app

data class FilmstripViewport(val startPx: Float, val endPx: Float)
