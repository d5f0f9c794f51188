/*
 * Runs a project export off the main thread and turns its outcome into UI state and tracking
 * events. The export's result or failure is captured as a Result, while coroutine cancellation is
 * rethrown untouched. On success it records completion events, requests a finished notification
 * and sets a notice. On failure it records either a cancel or a failure event, sets the error and
 * may replace the export sheet with the paywall. Progress is cleared after both outcomes.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.CoreException
import uniffi.gardanor.ExportOptions
import uniffi.gardanor.ExportResult

internal class ExportCompletionSuspend(
    private val projectId: String,
    private val path: String,
    private val exportOptions: MutableState<ExportOptions?>,
    private val exportProgress: MutableState<Float?>,
    private val exportCancelled: MutableState<Boolean>,
    private val exportProperties: Map<String, Any?>,
    private val started: Long,
    private val notice: MutableState<String?>,
    private val error: MutableState<String?>,
    private val showExport: MutableState<Boolean>,
    private val showExportPaywall: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        // Cancellation propagates; any other failure is reported below.
        val outcome: Result<Pair<ExportResult, String>> =
            try {
                Result.success(
                    withContext(Dispatchers.Default) {
                        // The export reads the current options and writes progress and cancel
                        // checks through the same state holders, all on Dispatchers.Default.
                        ExportProjectSuspend(projectId, path, exportOptions, exportProgress, exportCancelled)()
                    },
                )
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (failure: Throwable) {
                Result.failure(failure)
            }
        outcome.onSuccess { (result, destination) ->
            val completed =
                exportProperties +
                    mapOf(
                        "duration" to result.duration,
                        "file_size" to result.bytes.toLong(),
                        "elapsed_seconds" to ((nowMillis() - started) / 1_000.0),
                    )
            trackAnalytics("export_completed", completed)
            trackProductEvent(ProductEvent.EXPORT_SAVE_SUCCEEDED, completed)
            AppReview.trackExport()
            // Burned-in subtitles add a second product event that carries the same properties.
            if (exportOptions.value?.burnSubtitles == true) trackProductEvent(ProductEvent.SUBTITLE_BURNED, completed)
            // A failed notification does not affect the export result.
            try {
                notifyExportFinished()
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (ignored: Throwable) {
            }
            notice.value =
                trf(
                    "Exported %1\$@ (%2\$@, %3\$@) to %4\$@",
                    formatDuration(result.duration),
                    "${result.width}x${result.height}",
                    formatBytes(result.bytes),
                    destination,
                )
        }.onFailure { failure ->
            if (exportCancelled.value) trackProductEvent(ProductEvent.EXPORT_CANCELLED, exportProperties)
            else trackAnalytics("export_failed", exportProperties + analyticsError(failure))
            error.value = failure.message ?: "Export failed"
            // A license failure hides the export sheet and shows the paywall instead.
            if (failure is CoreException.License) {
                showExport.value = false
                showExportPaywall.value = true
            }
        }
        // This is reached after either branch, so progress resets on success and failure alike; a
        // rethrown cancellation skips it.
        exportProgress.value = null
    }
}
