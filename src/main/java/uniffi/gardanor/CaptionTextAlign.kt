/*
 * Enumerates three horizontal text alignments; the empty companion object allows companion
 * extensions.
 */
package uniffi.gardanor

/**
 * Text alignment.
 */
enum class CaptionTextAlign {
    LEFT,
    CENTER,
    RIGHT;

    companion object
}
