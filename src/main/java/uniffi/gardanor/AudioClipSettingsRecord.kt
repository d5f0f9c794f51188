/*
 * Settings for one audio clip: timeline start, source range, volume, mute flag and fade-in and
 * fade-out lengths.
 */
package uniffi.gardanor

data class AudioClipSettingsRecord (
    var `startTime`: kotlin.Double, 
    var `sourceStart`: kotlin.Double, 
    var `sourceEnd`: kotlin.Double, 
    var `volume`: kotlin.Double, 
    var `muted`: kotlin.Boolean, 
    var `fadeIn`: kotlin.Double, 
    var `fadeOut`: kotlin.Double
) {
    companion object
}
