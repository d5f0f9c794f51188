/*
 * Declares the operations of one editing session that is reached through a foreign-function
 * binding, from AI chat and transcription to clip, audio, overlay, zoom, background and subtitle
 * edits. Every method declares CoreException, so Java callers must handle it as a checked
 * exception and Kotlin callers should expect it from any call. Clips, words, tracks, overlays and
 * zoom effects are addressed by string IDs. Most edits return an EditOutcome, while the query
 * methods return snapshots, records or lists. Undo and redo are paired with canUndo and canRedo,
 * which a caller can check before calling them.
 */
package uniffi.gardanor

// The Kotlin wrapper for an FFI interface.
interface EditorSessionInterface {
    
    @Throws(CoreException::class)
    fun `timeline`(): TimelineSnapshot
    
    /**
     * Returns the same element type as newAiChat and aiChatMessages, so all three can feed one
     * message list.
     */
    @Throws(CoreException::class)
    fun `selectAiChat`(`sessionId`: kotlin.String): List<AiChatMessageRecord>
    
    @Throws(CoreException::class)
    fun `newAiChat`(): List<AiChatMessageRecord>
    
    @Throws(CoreException::class)
    fun `aiChatSessions`(): List<AiChatSummaryRecord>
    
    @Throws(CoreException::class)
    fun `aiChatMessages`(): List<AiChatMessageRecord>
    
    /**
     * authToken is nullable, so a call may pass null. retakePolicy is a plain String, so no Kotlin
     * type limits what is passed.
     */
    @Throws(CoreException::class)
    fun `sendAiMessage`(`message`: kotlin.String, `authToken`: kotlin.String?, `brainrotMode`: kotlin.Boolean, `retakePolicy`: kotlin.String): AiEditReply
    
    /**
     * Takes the same parameters as sendAiMessage plus an AiChatProgress object. The method is not
     * suspend and returns the final AiEditReply, so the calling thread waits for the whole call.
     */
    @Throws(CoreException::class)
    fun `sendAiMessageStreaming`(`message`: kotlin.String, `authToken`: kotlin.String?, `brainrotMode`: kotlin.Boolean, `retakePolicy`: kotlin.String, `progress`: AiChatProgress): AiEditReply
    
    /**
     * The tool name, the input and the result are all raw Strings, so no Kotlin type checks the
     * input or gives the result a shape.
     */
    @Throws(CoreException::class)
    fun `canvasTool`(`toolName`: kotlin.String, `inputJson`: kotlin.String): kotlin.String
    
    @Throws(CoreException::class)
    fun `framingPreview`(`clipId`: kotlin.String): VideoFrame
    
    @Throws(CoreException::class)
    fun `splitAt`(`seconds`: kotlin.Double): EditOutcome
    
    /**
     * Takes one start and end pair. deleteRanges below takes a list of TimeRange values and
     * returns a single EditOutcome for the whole list.
     */
    @Throws(CoreException::class)
    fun `deleteRange`(`start`: kotlin.Double, `end`: kotlin.Double): EditOutcome
    
    @Throws(CoreException::class)
    fun `deleteRanges`(`ranges`: List<TimeRange>): EditOutcome
    
    /**
     * Takes word IDs as strings. deleteWords below has the same parameter and return types.
     */
    @Throws(CoreException::class)
    fun `keepOnlyWords`(`wordIds`: List<kotlin.String>): EditOutcome
    
    @Throws(CoreException::class)
    fun `deleteWords`(`wordIds`: List<kotlin.String>): EditOutcome
    
    /**
     * Returns one String rather than a list, unlike detectFillerWords, so this signature does not
     * fix the shape of the result.
     */
    @Throws(CoreException::class)
    fun `findWords`(`query`: kotlin.String): kotlin.String
    
    @Throws(CoreException::class)
    fun `detectFillerWords`(): List<kotlin.String>
    
    /**
     * clipId is nullable, so a call may pass null instead of naming a clip.
     */
    @Throws(CoreException::class)
    fun `removeSilence`(`settings`: SilenceSettings, `clipId`: kotlin.String?): EditOutcome
    
    @Throws(CoreException::class)
    fun `trimClip`(`clipId`: kotlin.String, `from`: kotlin.Double, `to`: kotlin.Double): EditOutcome
    
    @Throws(CoreException::class)
    fun `deleteClip`(`clipId`: kotlin.String): EditOutcome
    
    /**
     * Adds a linked flag to the single clip ID that deleteClip takes.
     */
    @Throws(CoreException::class)
    fun `deleteClipWithLinking`(`clipId`: kotlin.String, `linked`: kotlin.Boolean): EditOutcome
    
    /**
     * direction is a signed Int, and this signature does not limit its values.
     */
    @Throws(CoreException::class)
    fun `moveClip`(`clipId`: kotlin.String, `direction`: kotlin.Int): EditOutcome
    
    @Throws(CoreException::class)
    fun `reorderVideoClips`(`clipIds`: List<kotlin.String>): EditOutcome
    
    @Throws(CoreException::class)
    fun `importBackgroundVideo`(`path`: kotlin.String, `clipIds`: List<kotlin.String>): EditOutcome
    
    /**
     * Applies one multiplier and one list of SpeedPointRecord values to several clips and returns
     * one EditOutcome for the whole batch.
     */
    @Throws(CoreException::class)
    fun `applySpeed`(`clipIds`: List<kotlin.String>, `multiplier`: kotlin.Double, `points`: List<SpeedPointRecord>): EditOutcome
    
    /**
     * Reads the same ClipSettingsRecord type that updateClipSettings takes, so a caller can read a
     * record, change fields and pass it back.
     */
    @Throws(CoreException::class)
    fun `clipSettings`(`clipId`: kotlin.String): ClipSettingsRecord
    
    @Throws(CoreException::class)
    fun `updateClipSettings`(`clipId`: kotlin.String, `settings`: ClipSettingsRecord): EditOutcome
    
    @Throws(CoreException::class)
    fun `audioClipSettings`(`clipId`: kotlin.String): AudioClipSettingsRecord
    
    /**
     * Takes volume, muted and fades as separate arguments, while updateAudioClip takes a whole
     * AudioClipSettingsRecord.
     */
    @Throws(CoreException::class)
    fun `setSourceAudioOptions`(`clipId`: kotlin.String, `volume`: kotlin.Double, `muted`: kotlin.Boolean, `fadeIn`: kotlin.Double, `fadeOut`: kotlin.Double): EditOutcome
    
    @Throws(CoreException::class)
    fun `updateAudioClip`(`clipId`: kotlin.String, `settings`: AudioClipSettingsRecord): EditOutcome
    
    @Throws(CoreException::class)
    fun `advancedClipSettings`(`clipId`: kotlin.String): AdvancedClipRecord
    
    @Throws(CoreException::class)
    fun `updateAdvancedClip`(`clipId`: kotlin.String, `settings`: AdvancedClipRecord): EditOutcome
    
    @Throws(CoreException::class)
    fun `toggleTrackMute`(`trackId`: kotlin.String): EditOutcome
    
    /**
     * Returns an OverlayRecord rather than an EditOutcome, as addImageOverlay also does.
     */
    @Throws(CoreException::class)
    fun `addTextOverlay`(`text`: kotlin.String, `seconds`: kotlin.Double): OverlayRecord
    
    @Throws(CoreException::class)
    fun `addImageOverlay`(`path`: kotlin.String, `seconds`: kotlin.Double): OverlayRecord
    
    @Throws(CoreException::class)
    fun `addVoiceAudio`(`path`: kotlin.String, `startTime`: kotlin.Double): EditOutcome
    
    /**
     * startTime and requestedDuration are both nullable, and the result is a String rather than an
     * EditOutcome.
     */
    @Throws(CoreException::class)
    fun `addSoundEffect`(`soundId`: kotlin.String, `startTime`: kotlin.Double?, `requestedDuration`: kotlin.Double?): kotlin.String
    
    @Throws(CoreException::class)
    fun `generateTts`(`text`: kotlin.String, `voiceId`: kotlin.String, `startTime`: kotlin.Double): EditOutcome
    
    @Throws(CoreException::class)
    fun `overlays`(): List<OverlayRecord>
    
    @Throws(CoreException::class)
    fun `updateOverlay`(`overlay`: OverlayRecord): OverlayRecord
    
    @Throws(CoreException::class)
    fun `deleteOverlay`(`overlayId`: kotlin.String)
    
    /**
     * Returns an OverlayScene, the same type that overlayScene returns with no arguments.
     */
    @Throws(CoreException::class)
    fun `previewOverlay`(`overlay`: OverlayRecord): OverlayScene
    
    @Throws(CoreException::class)
    fun `overlayScene`(): OverlayScene
    
    /**
     * Only startTime and endTime are required. addZoomEffects takes bare TimeRange values, so it
     * cannot pass scale, focus or ramp style.
     */
    @Throws(CoreException::class)
    fun `addZoomEffect`(`startTime`: kotlin.Double, `endTime`: kotlin.Double, `zoomScale`: kotlin.Double?, `focusX`: kotlin.Double?, `focusY`: kotlin.Double?, `rampStyle`: ZoomRampStyle?): LayoutEffectRecord
    
    @Throws(CoreException::class)
    fun `addZoomEffects`(`ranges`: List<TimeRange>): List<LayoutEffectRecord>
    
    /**
     * Every argument after id is nullable, so a call may pass null for any of them. It returns a
     * UInt, as deleteZoomEffect does.
     */
    @Throws(CoreException::class)
    fun `updateZoomEffect`(`id`: kotlin.String, `startTime`: kotlin.Double?, `endTime`: kotlin.Double?, `zoomScale`: kotlin.Double?, `focusX`: kotlin.Double?, `focusY`: kotlin.Double?, `rampStyle`: ZoomRampStyle?): kotlin.UInt
    
    @Throws(CoreException::class)
    fun `setZoomEffect`(`effect`: LayoutEffectRecord)
    
    @Throws(CoreException::class)
    fun `setBackground`(`settings`: BackgroundSettingsRecord): EditOutcome
    
    @Throws(CoreException::class)
    fun `backgroundSettings`(): BackgroundSettingsRecord
    
    @Throws(CoreException::class)
    fun `setBackgroundSubjectPlacement`(`placement`: SubjectPlacementRecord): EditOutcome
    
    @Throws(CoreException::class)
    fun `backgroundSubjectPlacement`(): SubjectPlacementRecord
    
    @Throws(CoreException::class)
    fun `applyCaptionTemplate`(`templateId`: kotlin.String): SubtitleStyleRecord
    
    @Throws(CoreException::class)
    fun `subtitleCues`(): List<SubtitleCue>
    
    @Throws(CoreException::class)
    fun `setSubtitleStyle`(`style`: SubtitleStyleRecord): SubtitleStyleRecord
    
    @Throws(CoreException::class)
    fun `subtitleStyle`(): SubtitleStyleRecord
    
    /**
     * Paired with subtitlesEnabled, which reads the same flag type.
     */
    @Throws(CoreException::class)
    fun `setSubtitlesEnabled`(`enabled`: kotlin.Boolean)
    
    @Throws(CoreException::class)
    fun `subtitlesEnabled`(): kotlin.Boolean
    
    @Throws(CoreException::class)
    fun `layoutItems`(): List<LayoutItemRecord>
    
    @Throws(CoreException::class)
    fun `layoutEffects`(): List<LayoutEffectRecord>
    
    @Throws(CoreException::class)
    fun `deleteZoomEffect`(`id`: kotlin.String): kotlin.UInt
    
    @Throws(CoreException::class)
    fun `undo`(): EditOutcome
    
    @Throws(CoreException::class)
    fun `redo`(): EditOutcome
    
    @Throws(CoreException::class)
    fun `canUndo`(): kotlin.Boolean
    
    @Throws(CoreException::class)
    fun `canRedo`(): kotlin.Boolean
    
    /**
     * language is nullable. transcribe returns a non-null record, while transcript below may
     * return null.
     */
    @Throws(CoreException::class)
    fun `transcribe`(`language`: kotlin.String?): TranscriptRecord
    
    @Throws(CoreException::class)
    fun `transcript`(): TranscriptRecord?
    
    companion object
}
