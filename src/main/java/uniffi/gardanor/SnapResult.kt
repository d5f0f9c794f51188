/*
 * Holds a position and flags telling whether each axis was snapped.
 */
package uniffi.gardanor

data class SnapResult (
    var x: kotlin.Double, 
    var y: kotlin.Double, 
    var snappedX: kotlin.Boolean, 
    var snappedY: kotlin.Boolean
) {
    companion object
}
