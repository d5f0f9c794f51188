/*
 * Carries a version string, a target string and two feature flags in a mutable data class compared
 * by value.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class CoreBuildInfo (
    var `version`: kotlin.String,
    var `target`: kotlin.String,
    var `hasMediaEngine`: kotlin.Boolean,
    var `hasVad`: kotlin.Boolean
) {
    companion object
}
