/*
 * Holds one point as a position and a speed, both mutable doubles.
 */
package uniffi.gardanor

data class SpeedPointRecord (
    var `position`: kotlin.Double,
    var `speed`: kotlin.Double
) {
    companion object
}
