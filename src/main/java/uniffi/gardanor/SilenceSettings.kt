/*
 * Groups a threshold, minimum speech and silence durations, and leading and trailing padding
 * values.
 */
package uniffi.gardanor

data class SilenceSettings (
    var threshold: kotlin.Float, 
    var minSpeechDuration: kotlin.Float, 
    var minSilenceDuration: kotlin.Float, 
    var leadingPadding: kotlin.Double, 
    var trailingPadding: kotlin.Double
) {
    companion object
}
