/*
 * Mutable data class for one timed effect: an id, a start and end time, a zoom scale, a focus
 * point, smoothing flags for each end and a ramp style.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LayoutEffectRecord(
    var `id`: kotlin.String,
    
    var `startTime`: kotlin.Double,
    
    var `endTime`: kotlin.Double,
    
    var `zoomScale`: kotlin.Double,
    
    var `focusX`: kotlin.Double,
    
    var `focusY`: kotlin.Double,
    
    var `smoothIn`: kotlin.Boolean,
    
    var `smoothOut`: kotlin.Boolean,
    
    var `rampStyle`: ZoomRampStyle
) {
    
    /**
     * The empty companion object lets other code attach extension functions to the type.
     */
    companion object
}
