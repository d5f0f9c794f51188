/*
 * Chooses a zoom ramp length: one second, two seconds, or the whole clip.
 */
package uniffi.gardanor

enum class ZoomRampStyle {
    
    ONE_SECOND,
    TWO_SECONDS,
    FULL_CLIP;

    companion object
}
