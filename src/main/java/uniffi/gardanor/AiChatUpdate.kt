/*
 * Carries one chat update, in which the message list and tool status may be null but the streaming
 * text may not.
 */
package uniffi.gardanor

data class AiChatUpdate (
    
    var messages: List<AiChatMessageRecord>?,
    
    var streamingText: kotlin.String,
    
    var toolStatus: kotlin.String?,
    
    var contextCompressed: kotlin.Boolean
) {
    companion object
}
