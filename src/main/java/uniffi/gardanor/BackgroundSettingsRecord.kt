/*
 * Mutable data record of background settings: an enabled flag, an optional image path and target
 * clip ids.
 */
package uniffi.gardanor

data class BackgroundSettingsRecord (
    var `enabled`: Boolean, 
    var `imagePath`: String?, 
    var `clipIds`: List<String>
) {
    companion object
}
