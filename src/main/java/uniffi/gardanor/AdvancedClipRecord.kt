/*
 * Pairs a list of speed points with a zoom value and x and y offsets.
 */
package uniffi.gardanor

data class AdvancedClipRecord (
    
    var points: List<SpeedPointRecord>,
    
    var zoom: kotlin.Double,
    
    var offsetX: kotlin.Double,
    
    var offsetY: kotlin.Double
) {
    companion object
}
