/*
 * Enumerates five caption animation choices; the empty companion object allows companion
 * extensions.
 */
package uniffi.gardanor

/**
 * Caption animations.
 */
enum class CaptionAnimation {
    NONE,
    FADE_IN,
    SLIDE_UP,
    SLIDE_DOWN,
    BOUNCE;

    companion object
}
