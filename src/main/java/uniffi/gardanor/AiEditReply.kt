/*
 * Carries the outcome of an AI edit: chat messages, timeline snapshot, undo and redo availability,
 * subtitle settings and status flags.
 */
package uniffi.gardanor

/**
 * Every field is mutable, and transcript is the only one that may be null.
 */
data class AiEditReply (
    var `messages`: List<AiChatMessageRecord>, 
    var `timeline`: TimelineSnapshot, 
    var `canUndo`: kotlin.Boolean, 
    var `canRedo`: kotlin.Boolean, 
    var `openAiCut`: kotlin.Boolean, 
    var `outOfCredits`: kotlin.Boolean, 
    var `contextCompressed`: kotlin.Boolean, 
    var `transcript`: TranscriptRecord?, 
    var `subtitleStyle`: SubtitleStyleRecord, 
    var `subtitlesEnabled`: kotlin.Boolean, 
    var `cancelled`: kotlin.Boolean
) {
    companion object
}
