package com.gardanor.app

import uniffi.gardanor.TimelineSnapshot

/** Start and end of every clip on every track. */
fun timelineEdges(snapshot: TimelineSnapshot): List<Double> = snapshot.tracks
    .flatMap { it.clips }
    .flatMap { listOf(it.startTime, it.startTime + it.duration) }

/** Pull one edge to the nearest target within radius, with snap guide. */
fun snapEdge(proposed: Double, targets: List<Double>, radiusSeconds: Double): SnapResult {
    // Ties keep the first target in list order; empty targets give null, so no snap.
    val nearest = targets.minByOrNull { kotlin.math.abs(it - proposed) }
    return if (nearest != null && kotlin.math.abs(nearest - proposed) <= radiusSeconds) {
        SnapResult(nearest, nearest)
    } else {
        SnapResult(proposed, null)
    }
}

/** Snap a moving clip by whichever of its edges is nearest a target, keeping its duration. */
fun snapMove(proposedStart: Double, duration: Double, targets: List<Double>, radiusSeconds: Double): SnapResult {
    var best: Triple<Double, Double, Double>? = null // start, guide, distance
    for (edge in listOf(proposedStart, proposedStart + duration)) {
        val nearest = targets.minByOrNull { kotlin.math.abs(it - edge) } ?: continue
        val distance = kotlin.math.abs(nearest - edge)
        // Strict less-than lets the start edge win a tie with the end edge.
        if (distance <= radiusSeconds && (best == null || distance < best.third)) {
            // Shifts the whole clip by the edge's offset: start 4.9, duration 2, target 7.0 gives
            // start 5.0.
            best = Triple(proposedStart + (nearest - edge), nearest, distance)
        }
    }
    return best?.let { SnapResult(it.first, it.second) } ?: SnapResult(proposedStart, null)
}
