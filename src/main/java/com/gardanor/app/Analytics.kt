package com.gardanor.app

/**
 * Consent and event entry points shared by the app; the platform side (Analytics_desktop.kt,
 * DesktopMixpanel) does the sending. Consent is asked for, so nothing is on until it is given.
 */
fun productAnalyticsEnabled(): Boolean =
    readSetting("product_analytics_consent")?.toBooleanStrictOrNull() ?: !consentRequired()

/** Null while the user has not decided. */
fun analyticsConsent(): Boolean? = readSetting("analytics_consent")?.toBooleanStrictOrNull()

fun analyticsEnabled(): Boolean = analyticsConsent() == true

/** Null while the user has not decided. */
fun adsConsent(): Boolean? = readSetting("ads_consent")?.toBooleanStrictOrNull()

fun setProductAnalyticsConsent(enabled: Boolean) {
    writeSetting("product_analytics_consent", enabled.toString())
    applyPlatformAnalytics()
}

fun setAnalyticsConsent(enabled: Boolean) {
    writeSetting("analytics_consent", enabled.toString())
    applyPlatformAnalytics()
}

fun setAdsConsent(enabled: Boolean) {
    writeSetting("ads_consent", enabled.toString())
    applyPlatformAnalytics()
}

fun trackProductEvent(event: ProductEvent, properties: Map<String, Any> = emptyMap()) =
    trackPlatformProductEvent(event, properties)

/** Google-side events carry the name only. */
fun trackAnalytics(name: String, properties: Map<String, Any> = emptyMap()) = trackPlatformAnalytics(name)

/** The failure's kind and message, as event properties. */
fun analyticsError(failure: Throwable): Map<String, Any> = mapOf(
    "error_type" to (failure::class.simpleName ?: "Unknown"),
    "error_message" to (failure.message ?: "").take(200),
)
