/*
 * Decides when to ask for an app review, holding at most one pending trigger as Compose state
 * until the UI consumes it. Export and request counters and the last request time live in
 * settings, and appReviewAllowed applies the limits.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal object AppReview {
    private const val ExportsKey = "app_review_exports"
    private const val RequestsKey = "app_review_requests"
    private const val LastRequestKey = "app_review_last_request"

    var pending by mutableStateOf<AppReviewTrigger?>(null)
        private set

    fun trackExport() {
        if (!appReviewSupported) return
        // The export is counted before queuing, so the first export already meets exports >= 1.
        writeSetting(ExportsKey, (count(ExportsKey) + 1).toString())
        queue(AppReviewTrigger.EXPORT)
    }

    fun evaluateAppReturn(projectCount: Int) {
        queue(AppReviewTrigger.APP_RETURN, projectCount)
    }

    fun consume(): AppReviewTrigger? {
        val trigger = pending ?: return null
        pending = null
        // Requests are recorded on consume rather than on queue, so only consumed triggers count
        // toward the limit.
        val requests = count(RequestsKey) + 1
        writeSetting(RequestsKey, requests.toString())
        writeSetting(LastRequestKey, currentEpochSeconds().toString())
        trackProductEvent(
            ProductEvent.APP_REVIEW_REQUESTED,
            mapOf("source" to trigger.source, "count" to requests),
        )
        return trigger
    }

    private fun queue(trigger: AppReviewTrigger, projectCount: Int = 0) {
        if (!appReviewSupported || pending != null) return
        if (
            appReviewAllowed(
                trigger,
                requests = count(RequestsKey),
                lastRequestEpoch = readSetting(LastRequestKey)?.toLongOrNull(),
                now = currentEpochSeconds(),
                exports = count(ExportsKey),
                projectCount = projectCount,
            )
        ) {
            pending = trigger
        }
    }

    /**
     * Missing or non-numeric values read as 0.
     */
    private fun count(key: String): Int = readSetting(key)?.toIntOrNull() ?: 0
}

fun appReviewAllowed(trigger: AppReviewTrigger, requests: Int, lastRequestEpoch: Long?, now: Long, exports: Int, projectCount: Int): Boolean {
    // Allows at most three requests in total, each at least 72 hours (259200 seconds) after the
    // last; a request made 71 hours ago blocks every trigger.
    if (requests >= 3 || (lastRequestEpoch != null && now - lastRequestEpoch < 72 * 60 * 60)) return false
    return when (trigger) {
        AppReviewTrigger.EXPORT -> exports >= 1
        AppReviewTrigger.APP_RETURN -> projectCount >= 1
    }
}
