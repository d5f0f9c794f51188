/*
 * Plain value pairing an id with a start and an end time.
 */
package com.gardanor.app

internal data class OverlayDraft(val id: String, val start: Double, val end: Double)
