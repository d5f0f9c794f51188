/*
 * Holds one sound entry's identity, naming, category, description, duration and availability as
 * mutable, value-compared fields.
 */
package uniffi.gardanor

data class SoundLibraryRecord (
    var id: kotlin.String,
    var name: kotlin.String,
    var category: kotlin.String,
    var description: kotlin.String,
    var duration: kotlin.Double,
    var available: kotlin.Boolean
) {
    companion object
}
