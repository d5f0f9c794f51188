package uniffi.gardanor

/**
 * Service interface for rendering source code into a video file.
 */
interface CanvasRenderService {
    fun render(request: CanvasRenderRequest): CanvasRenderResult

    /**
     * An interface can also declare a companion; this one is empty and serves extension
     * declarations.
     */
    companion object
}
