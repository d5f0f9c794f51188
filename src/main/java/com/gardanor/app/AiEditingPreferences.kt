/*
 * Bundles AI editing choices: KeepLast retakes and brainrotMode off by default.
 */
package com.gardanor.app

internal data class AiEditingPreferences(
    val retakePolicy: RetakePreference = RetakePreference.KeepLast,
    val brainrotMode: Boolean = false,
)
