/*
 * Mutable value record describing a media item's duration, sizes, frame rate, bitrate, rotation
 * and audio flag.
 */
package uniffi.gardanor

data class MediaInfoRecord (
        var `duration`: kotlin.Double, 
        var `width`: kotlin.UInt, 
        var `height`: kotlin.UInt, 
        var `displayWidth`: kotlin.UInt, 
        var `displayHeight`: kotlin.UInt, 
        var `frameRate`: kotlin.Double, 
        var `videoBitrate`: kotlin.UInt, 
        var `rotation`: kotlin.Int, 
        var `hasAudio`: kotlin.Boolean, 
        var `previewWidth`: kotlin.UInt, 
        var `previewHeight`: kotlin.UInt
) {
    /**
     * Empty companion lets extension functions attach to MediaInfoRecord itself.
     */
    companion object
}
