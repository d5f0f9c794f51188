/*
 * Pairs an unsigned width and height with a pts value.
 */
package uniffi.gardanor

data class SlotFrame (
    var width: kotlin.UInt, 
    var height: kotlin.UInt, 
    var pts: kotlin.Double
) {
    companion object
}
