/*
 * Immutable snapshot of update status whose defaults mean idle, automatic and without a message.
 */
package com.gardanor.app

data class AppUpdateState(
    val isReady: Boolean = false,
    val isChecking: Boolean = false,
    val isAutomatic: Boolean = true,
    val message: String? = null,
)
