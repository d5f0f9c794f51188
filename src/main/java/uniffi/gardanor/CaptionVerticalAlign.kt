/*
 * Enumerates three vertical alignments, a separate type from the four-mode CaptionPosition enum.
 */
package uniffi.gardanor

/**
 * Vertical alignment.
 */
enum class CaptionVerticalAlign {
    TOP,
    CENTER,
    BOTTOM;

    companion object
}
