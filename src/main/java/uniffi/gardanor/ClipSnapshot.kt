/*
 * Holds one clip's mutable timing values as a data class, with per-source timing entries in a list
 * and a nullable sourcePath.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class ClipSnapshot (
    var `id`: kotlin.String,
    var `startTime`: kotlin.Double,
    var `duration`: kotlin.Double,
    var `trimStartTime`: kotlin.Double,
    var `sourceTiming`: List<ClipSourceTiming>,
    var `sourcePath`: kotlin.String?,
    var `minTrimStart`: kotlin.Double,
    var `maxTrimEnd`: kotlin.Double
) {
    companion object
}
