/*
 * Exports the project through the native core from the default projects root, then publishes the
 * written file and pairs the export result with the published destination.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.ExportOptions
import uniffi.gardanor.ExportResult
import uniffi.gardanor.exportProject

internal class ExportProjectSuspend(
    private val projectId: String,
    private val path: String,
    private val exportOptions: MutableState<ExportOptions?>,
    private val exportProgress: MutableState<Float?>,
    private val exportCancelled: MutableState<Boolean>,
) {
    suspend operator fun invoke(): Pair<ExportResult, String> {
        // The options state must be set before this call, because a null value throws
        // NullPointerException at the force unwrap.
        val result =
            exportProject(
                defaultProjectsRoot(),
                projectId,
                path,
                exportOptions.value!!,
                ExportProgressReporter(exportProgress, exportCancelled),
            )
        return result to publishExport(result.path)
    }
}
