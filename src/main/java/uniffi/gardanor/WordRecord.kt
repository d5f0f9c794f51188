/*
 * Holds one word's id, text, start and end times, and optional timeline start.
 */
package uniffi.gardanor

data class WordRecord (
    var `id`: kotlin.String, 
    var `text`: kotlin.String, 
    var `start`: kotlin.Double, 
    var `end`: kotlin.Double, 
    var `timelineStart`: kotlin.Double?
) {
    companion object
}
