/*
 * Mutable record of a font family: an id, a display name and its weight strings.
 */
package uniffi.gardanor

data class FontFamilyRecord (
    var `id`: kotlin.String,
    var `displayName`: kotlin.String,
    var `weights`: List<kotlin.String>
) {
    companion object
}
