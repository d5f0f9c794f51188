/*
 * Summarises one chat: its id, title, unsigned message count, update time in milliseconds and an
 * active flag.
 */
package uniffi.gardanor

data class AiChatSummaryRecord (
    
    var id: kotlin.String,
    
    var title: kotlin.String,
    
    var messageCount: kotlin.UInt,
    
    var updatedAtMillis: kotlin.Long,
    
    var isActive: kotlin.Boolean
) {
    companion object
}
