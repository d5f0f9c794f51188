package com.gardanor.app

fun appReviewAllowed(trigger: AppReviewTrigger, requests: Int, lastRequestEpoch: Long?, now: Long, exports: Int, projectCount: Int): Boolean {
    // Epochs are in seconds: 72 * 60 * 60 = 259200, a 72-hour cooldown after at most three
    // requests.
    if (requests >= 3 || (lastRequestEpoch != null && now - lastRequestEpoch < 72 * 60 * 60)) return false
    return when (trigger) {
        AppReviewTrigger.EXPORT -> exports >= 1
        AppReviewTrigger.APP_RETURN -> projectCount >= 1
    }
}
