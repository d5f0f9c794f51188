/*
 * Immutable entry with id, optional path, label and an `at` value defaulting to zero.
 */
package com.gardanor.app

internal data class VideoOrderItem(
    val id: String,
    val path: String?,
    val label: String,
    val at: Double = 0.0,
)
