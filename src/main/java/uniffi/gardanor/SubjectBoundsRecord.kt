/*
 * Holds a rectangle as mutable x, y, width and height doubles.
 */
package uniffi.gardanor

data class SubjectBoundsRecord (
    var `x`: kotlin.Double,
    var `y`: kotlin.Double,
    var `width`: kotlin.Double,
    var `height`: kotlin.Double
) {
    companion object
}
