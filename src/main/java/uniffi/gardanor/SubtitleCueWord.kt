/*
 * Holds one word's text with its own start and end times.
 */
package uniffi.gardanor

data class SubtitleCueWord (
    var `text`: kotlin.String, 
    var `start`: kotlin.Double, 
    var `end`: kotlin.Double
) {
    companion object
}
