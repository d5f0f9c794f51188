/*
 * Two-value enum telling text overlays apart from image overlays.
 */
package uniffi.gardanor

enum class OverlayKind {
    
    TEXT,
    IMAGE;
    companion object
}
