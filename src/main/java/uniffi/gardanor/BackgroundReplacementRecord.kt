/*
 * Mutable data record describing background replacement settings and which clips they apply to.
 */
package uniffi.gardanor

data class BackgroundReplacementRecord (
    var `isEnabled`: Boolean, 
    var `backgroundAssetId`: String?, 
    var `scaleMode`: String, 
    var `appliedClipIds`: List<String>, 
    var `appliesToAllClips`: Boolean
) {
    companion object
}
