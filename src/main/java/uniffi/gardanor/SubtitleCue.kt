/*
 * Holds one timed subtitle cue: its span, full text and per-word timings.
 */
package uniffi.gardanor

data class SubtitleCue (
    var `start`: kotlin.Double, 
    var `end`: kotlin.Double, 
    var `text`: kotlin.String, 
    var `words`: List<SubtitleCueWord>
) {
    companion object
}
