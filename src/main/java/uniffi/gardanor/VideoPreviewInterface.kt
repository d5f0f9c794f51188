package uniffi.gardanor

/**
 * Handle to one open video preview.
 */
interface VideoPreviewInterface {
    @Throws(CoreException::class)
    fun audioPosition(): Double?

    @Throws(CoreException::class)
    fun backgroundSubjectBounds(): SubjectBoundsRecord?

    /**
     * Clears the overlay scene.
     */
    @Throws(CoreException::class)
    fun clearOverlays()

    /**
     * Decodes the frame at `seconds`.
     */
    @Throws(CoreException::class)
    fun frameAt(seconds: Double): VideoFrame?

    /**
     * Metadata for the opened media.
     */
    fun info(): MediaInfoRecord

    /**
     * Decodes the keyframe at `seconds`.
     */
    @Throws(CoreException::class)
    fun keyframeAt(seconds: Double): VideoFrame?

    /**
     * Decodes the next frame.
     */
    @Throws(CoreException::class)
    fun nextFrame(): VideoFrame?

    /**
     * Decodes the next frame after `seconds`.
     */
    @Throws(CoreException::class)
    fun nextFrameAfter(seconds: Double): VideoFrame?

    /**
     * Decodes the next frame after `seconds` into the given slot.
     */
    @Throws(CoreException::class)
    fun nextFrameAfterInto(seconds: Double, slot: kotlin.ULong): SlotFrame?

    /**
     * Reopens the preview from the current project.
     */
    @Throws(CoreException::class)
    fun reloadProject()

    /**
     * Decodes a frame for scrubbing at `seconds`.
     */
    @Throws(CoreException::class)
    fun scrubFrameAt(seconds: Double): VideoFrame?

    /**
     * Seeks to `seconds`.
     */
    @Throws(CoreException::class)
    fun seek(seconds: Double)

    /**
     * Sets the background-subject placement.
     */
    @Throws(CoreException::class)
    fun setBackgroundSubjectPlacement(placement: SubjectPlacementRecord)

    /**
     * Installs the canvas graphics items.
     */
    @Throws(CoreException::class)
    fun setCanvasGraphics(items: List<LayoutItemRecord>)

    /**
     * Installs the layout effects.
     */
    @Throws(CoreException::class)
    fun setLayoutEffects(effects: List<LayoutEffectRecord>)

    /**
     * Installs the overlay scene.
     */
    @Throws(CoreException::class)
    fun setOverlays(scene: OverlayScene)

    /**
     * Sets the subtitle style.
     */
    @Throws(CoreException::class)
    fun setSubtitleStyle(style: SubtitleStyleRecord)

    /**
     * Installs the subtitle cues.
     */
    @Throws(CoreException::class)
    fun setSubtitles(cues: List<SubtitleCue>)

    /**
     * Starts audio output at `seconds`.
     */
    @Throws(CoreException::class)
    fun startAudio(seconds: Double): Boolean

    /**
     * Stops audio output.
     */
    @Throws(CoreException::class)
    fun stopAudio()

    /**
     * This empty companion object lets callers attach extension members to the interface type
     * itself.
     */
    companion object
}
