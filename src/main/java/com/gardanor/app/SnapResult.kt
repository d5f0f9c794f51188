/*
 * Pairs a resulting time with the value it snapped to, which may be null.
 */
package com.gardanor.app

data class SnapResult(val time: Double, val snappedTo: Double?)
