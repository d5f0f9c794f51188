package uniffi.gardanor

/**
 * Request payload for rendering source to a video file.
 */
data class CanvasRenderRequest(
    var source: String,
    var width: UInt,
    var height: UInt,
    var fps: UInt,
    var duration: Double,
    var outputPath: String,
) {
    /**
     * This empty companion object lets other code add extension functions as
     * CanvasRenderRequest.Companion members.
     */
    companion object
}
