/*
 * Holds one chat message: its id, role, text, tool results and a timestamp in milliseconds.
 */
package uniffi.gardanor

data class AiChatMessageRecord (
    
    var id: kotlin.String,
    
    var role: kotlin.String,
    
    var text: kotlin.String,
    
    var toolResults: List<AiToolResultRecord>,
    
    var timestampMillis: kotlin.Long
) {
    companion object
}
