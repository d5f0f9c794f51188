/*
 * Holds an x, y position with a scale factor as mutable doubles.
 */
package uniffi.gardanor

data class SubjectPlacementRecord (
    var `x`: kotlin.Double,
    var `y`: kotlin.Double,
    var `scale`: kotlin.Double
) {
    companion object
}
