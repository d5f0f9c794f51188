/*
 * Bundles one clip's speed, audio, fade and orientation settings as mutable properties, with
 * rotation as an Int.
 */
package uniffi.gardanor

/**
 * Clip settings record for FFI boundary.
 */
data class ClipSettingsRecord(
    var speed: Double,
    var volume: Double,
    var muted: Boolean,
    var fadeIn: Double,
    var fadeOut: Double,
    var rotation: Int,
    var flipHorizontal: Boolean,
    var flipVertical: Boolean,
) {
    companion object
}
