package com.gardanor.app

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Overlapping clips are drawn as stacked rows instead of one line. Rows come
 * from interval partitioning; rendering and hit-tests should read them from the
 * same map so taps resolve against the row that is drawn.
 */
internal class OverlayLanes private constructor(
    val assignments: Map<String, Int>,
    /** Rows the overlap stack needs; 1 when nothing overlaps. */
    val count: Int,
    /** Height of one row. */
    val laneHeight: Dp,
    /** Viewport showing at most [MaxVisibleLanes] rows of [laneHeight]. */
    val trackHeight: Dp = laneHeight * minOf(count, MaxVisibleLanes),
) {
    /** Full stack height (scrollable when it exceeds [trackHeight]). */
    val contentHeight: Dp
        get() = laneHeight * count

    /** Anything beyond the capped viewport — the stack scrolls. */
    val scrollable: Boolean
        get() = contentHeight > trackHeight

    /** Whole rows visible in the viewport, at least one. */
    val visibleRows: Int
        get() = maxOf(1, minOf(count, (trackHeight / laneHeight).toInt()))

    /** Same lanes, with the track squeezed to fit [maxTrack] but never below one
        lane. Never grows. */
    fun fittedTo(maxTrack: Dp): OverlayLanes = OverlayLanes(
        assignments,
        count,
        laneHeight,
        minOf(trackHeight, maxOf(maxTrack, laneHeight)),
    )

    /**
     * Clip sits 6dp shorter than its row, with a 16dp floor; a 27dp lane gives a 21dp clip.
     */
    val clipHeight: Dp
        get() = maxOf(laneHeight - 6.dp, 16.dp)

    /** The row of a clip; unknown ids stay on row 0. */
    fun rowOf(id: String): Int = assignments[id] ?: 0

    companion object {
        /** Lanes beyond this scroll inside a capped track instead of growing. */
        const val MaxVisibleLanes = 4

        /** From this lane count on, each row is squeezed. */
        const val CompressThreshold = 4

        /** Row height factor once rows are squeezed. */
        private const val CompressedScale = 0.68f

        fun of(
            items: List<Triple<String, Double, Double>>,
            fullLaneHeight: Dp,
        ): OverlayLanes {
            val assignments = assignOverlayLanes(items)
            // An empty item list yields no rows (max -1), clamped to one row; rows {0,1,2} give 3.
            val count = maxOf(1, (assignments.values.maxOrNull() ?: -1) + 1)
            // Many overlapping rows: squeeze each row; rows past
            // MaxVisibleLanes scroll instead.
            val laneHeight = if (count >= CompressThreshold) {
                (fullLaneHeight * CompressedScale).value.roundToInt().toFloat().dp
            } else {
                // Below the threshold rows keep full height; for example, 40dp at three rows.
                fullLaneHeight
            }
            // Six rows at 40dp squeeze to 27dp lanes: a 108dp track and 162dp of scrollable
            // content.
            return OverlayLanes(assignments, count, laneHeight)
        }
    }
}

/**
 * Interval partitioning: each id gets the lowest row whose last clip has
 * already ended. Items are sorted by start time; equal starts order by id so
 * the rows are stable.
 */
internal fun assignOverlayLanes(items: List<Triple<String, Double, Double>>): Map<String, Int> {
    // rowEnds[i] = end time of the latest clip placed on row i.
    val rowEnds = ArrayList<Double>()
    val assignments = LinkedHashMap<String, Int>()
    // Input order is irrelevant. A repeated id takes the later row, but its earlier end still
    // blocks the old row.
    for ((id, start, end) in items.sortedWith(compareBy({ it.second }, { it.first }))) {
        // Lowest row whose last clip ended at or before this start; touching clips share a row.
        val row = rowEnds.indexOfFirst { start >= it }
        if (row >= 0) {
            assignments[id] = row
            rowEnds[row] = end
        } else {
            // No row is free, so open a new one at index size.
            assignments[id] = rowEnds.size
            rowEnds.add(end)
        }
    }
    return assignments
}
