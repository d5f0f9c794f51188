/*
 * Holds three mutable Double timing values for one source entry, with value-based equality from
 * the data class.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ClipSourceTiming (
    var `sourceStart`: kotlin.Double,
    var `sourceDuration`: kotlin.Double,
    var `duration`: kotlin.Double
) {
    companion object
}
