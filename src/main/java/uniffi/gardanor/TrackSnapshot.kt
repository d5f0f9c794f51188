/*
 * Holds one track's id, kind, mute flag and its list of clips.
 */
package uniffi.gardanor

data class TrackSnapshot (
    var `id`: kotlin.String,
    var `kind`: TrackKind,
    var `isMuted`: kotlin.Boolean,
    var `clips`: List<ClipSnapshot>
) {
    companion object
}
