/*
 * Holds one detected span as a start and end pair of doubles.
 */
package uniffi.gardanor

public data class DetectedSegment (
    public var `start`: kotlin.Double, 
    public var `end`: kotlin.Double
) {
    public companion object
}
