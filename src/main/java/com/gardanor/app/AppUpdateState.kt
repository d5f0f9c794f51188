package com.gardanor.app

/**
 * Defaults describe an idle controller with automatic updates on and no notice.
 */
data class AppUpdateState(
    val ready: Boolean = false,
    val checking: Boolean = false,
    val automatic: Boolean = true,
    val notice: String? = null,
)
