/*
 * Mutable data class that extends the effect's nine fields with a kind, title, panel position,
 * source and its duration, and unsigned width, height and fps; equals, hashCode and copy cover all
 * seventeen.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class LayoutItemRecord
    /**
     * Every property is a var, so a change after insertion into a hashed collection alters its
     * hashCode.
     */
    constructor(
    var `id`: kotlin.String,
    var `kind`: kotlin.String,
    var `title`: kotlin.String,
    var `startTime`: kotlin.Double,
    var `endTime`: kotlin.Double,
    var `zoomScale`: kotlin.Double,
    var `focusX`: kotlin.Double,
    var `focusY`: kotlin.Double,
    var `smoothIn`: kotlin.Boolean,
    var `smoothOut`: kotlin.Boolean,
    var `rampStyle`: ZoomRampStyle,
    var `panelPosition`: kotlin.String,
    var `source`: kotlin.String,
    var `sourceDuration`: kotlin.Double,
    var `width`: kotlin.UInt,
    var `height`: kotlin.UInt,
    var `fps`: kotlin.UInt
) {
    
    companion object
}
