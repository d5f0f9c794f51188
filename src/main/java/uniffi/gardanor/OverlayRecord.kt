/*
 * Mutable value record for one timed overlay: id, kind, time window, placement, size, rotation,
 * opacity and visibility, carrying text, style and image-size fields whatever its kind.
 */
package uniffi.gardanor

data class OverlayRecord (
        var `id`: kotlin.String, 
        var `kind`: OverlayKind, 
        var `startTime`: kotlin.Double, 
        var `endTime`: kotlin.Double, 
        var `positionX`: kotlin.Double, 
        var `positionY`: kotlin.Double, 
        var `width`: kotlin.Double, 
        var `height`: kotlin.Double, 
        var `rotation`: kotlin.Double, 
        var `opacity`: kotlin.Double, 
        var `isVisible`: kotlin.Boolean, 
        var `text`: kotlin.String, 
        var `style`: SubtitleStyleRecord, 
        var `padding`: kotlin.Double, 
        var `imageWidth`: kotlin.Double, 
        var `imageHeight`: kotlin.Double, 
        var `maintainAspectRatio`: kotlin.Boolean
) {
    /**
     * Empty companion gives extension functions a place on OverlayRecord.
     */
    companion object
}
