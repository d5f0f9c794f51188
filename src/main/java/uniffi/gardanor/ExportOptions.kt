/*
 * Mutable export settings: output size, frame rate, video bitrate, plus audio and subtitle flags.
 */
package uniffi.gardanor

data class ExportOptions (
    var `width`: kotlin.UInt, 
    var `height`: kotlin.UInt, 
    var `frameRate`: kotlin.Double, 
    var `videoBitrate`: kotlin.UInt, 
    var `includeAudio`: kotlin.Boolean, 
    var `burnSubtitles`: kotlin.Boolean
) {
    companion object
}
