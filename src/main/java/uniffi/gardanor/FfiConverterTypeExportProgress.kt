/*
 * All conversion behaviour comes from FfiConverterCallbackInterface, and nothing is overridden
 * here.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FfiConverterTypeExportProgress : FfiConverterCallbackInterface<ExportProgress>() {
}
