package com.gardanor.app

/**
 * Calls [onSnap] whenever a drag arrives at alignment on either axis --
 * once per entry, not continuously while it stays there.
 */
class CenterSnapFeedback(private val onSnap: () -> Unit) {
    private var active = false
    private var alignedX = false
    private var alignedY = false

    /**
     * Alignment present when the drag starts is recorded without firing.
     */
    fun begin(x: Boolean, y: Boolean) {
        active = true
        alignedX = x
        alignedY = y
    }

    fun update(x: Boolean, y: Boolean) {
        if (!active) return
        // Fires at most once per update, and only when an axis becomes aligned.
        val edgesAligned = (x && !alignedX) || (y && !alignedY)
        alignedX = x
        alignedY = y
        if (edgesAligned) onSnap()
    }

    fun end() {
        active = false
        alignedX = false
        alignedY = false
    }
}
