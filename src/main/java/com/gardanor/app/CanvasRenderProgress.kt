package com.gardanor.app

// Fraction of the render completed.
internal data class CanvasRenderProgress(val fraction: Float)
