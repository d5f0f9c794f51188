package uniffi.gardanor

/**
 * Result payload for source rendering.
 */
data class CanvasRenderResult(
    var error: String?,
) {
    /**
     * This empty companion gives companion extension functions a receiver to attach to.
     */
    companion object
}
