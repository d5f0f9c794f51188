package com.gardanor.app

/**
 * One frame of a panel: the last presented [content], its visibility
 * [progress], and whether the panel is [exiting].
 */
data class PanelPresentation<T>(
    val content: T?,
    val progress: Float,
    val exiting: Boolean,
)
