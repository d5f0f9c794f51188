/*
 * Enumerates four per-word animation choices, a separate type from the whole-caption
 * CaptionAnimation.
 */
package uniffi.gardanor

/**
 * Per-word animations.
 */
enum class CaptionWordAnimation {
    NONE,
    POP,
    BOUNCE,
    REVEAL;

    companion object
}
