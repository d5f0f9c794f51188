/*
 * Mutable record of a font weight holding only an id and a display name.
 */
package uniffi.gardanor

data class FontWeightRecord (
    var `id`: kotlin.String,
    var `displayName`: kotlin.String
) {
    companion object
}
