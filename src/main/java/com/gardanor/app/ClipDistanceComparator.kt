package com.gardanor.app

import kotlin.math.abs

/**
 * Orders integers by their distance from [target], closest first.
 */
internal class ClipDistanceComparator(
    private val target: Double,
) : Comparator<Int> {
    /**
     * Int minus Double is a Double, so at target 2.5 the values 2 and 3 tie.
     */
    override fun compare(a: Int, b: Int): Int =
        compareValues(abs(a - target), abs(b - target))
}
