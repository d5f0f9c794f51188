/*
 * Carries speech segments, the original, new and removed durations, a clip count, and median head
 * and tail latencies.
 */
package uniffi.gardanor

data class SilenceResult (
    var speechSegments: List<DetectedSegment>, 
    var originalDuration: kotlin.Double, 
    var newDuration: kotlin.Double, 
    var removedDuration: kotlin.Double, 
    var clipCount: kotlin.UInt, 
    var medianHeadLatencyMs: kotlin.Double, 
    var medianTailLatencyMs: kotlin.Double
) {
    companion object
}
