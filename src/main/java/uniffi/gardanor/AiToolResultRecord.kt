/*
 * Holds one tool result: its id, tool name, content text and error flag.
 */
package uniffi.gardanor

data class AiToolResultRecord (
    var `id`: kotlin.String, 
    var `toolName`: kotlin.String, 
    var `content`: kotlin.String, 
    var `isError`: kotlin.Boolean
) {
    companion object
}
