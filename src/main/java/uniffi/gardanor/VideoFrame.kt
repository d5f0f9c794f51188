/*
 * Mutable record of a frame's width, height, pts value and raw byte data.
 */
package uniffi.gardanor

data class VideoFrame (
    var `width`: kotlin.UInt, 
    var `height`: kotlin.UInt, 
    var `pts`: kotlin.Double, 
    var `data`: kotlin.ByteArray
) {
    companion object
}
