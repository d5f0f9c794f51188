/*
 * Counts in-flight writes. The status is Saving while any write runs or dirty is set, Saved once
 * the last write ends, and Idle otherwise.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/** Tracks pending saves and exposes the resulting save status. */
class SaveTracker {
    var pending by mutableStateOf(0)
        private set
    var dirty by mutableStateOf(false)
    var justSaved by mutableStateOf(false)

    val busy: Boolean get() = pending > 0 || dirty

    val status: SaveStatus
        get() = when {
            busy -> SaveStatus.Saving
            justSaved -> SaveStatus.Saved
            else -> SaveStatus.Idle
        }

    suspend fun <T> track(write: suspend () -> T): T {
        pending += 1
        justSaved = false
        try {
            return write()
        } finally {
            pending -= 1
            // Only the last of several overlapping writes marks the state saved: pending drops
            // from 2 to 1 while still busy, then reaching 0 sets justSaved.
            if (!busy) justSaved = true
        }
    }
}
