/*
 * Sends desktop analytics consent and events through native calls, and routes product events and
 * account changes to DesktopMixpanel. Native requests run on an IO scope and are serialized by one
 * mutex, whose object monitor also guards creation of the stored installation IDs. Two identities
 * exist: the account or installation ID for product consent, and a separate Google installation ID
 * for events.
 */
package com.gardanor.app

import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import uniffi.gardanor.desktopLicenseRequired
import uniffi.gardanor.sendAnalyticsConsent
import uniffi.gardanor.sendDesktopAnalytics

/**
 * SupervisorJob keeps one failed request from cancelling later launches.
 */
private val analyticsScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
private val analyticsRequests = Mutex()

val analyticsConfigured: Boolean
    get() = desktopLicenseRequired()

fun consentRequired(): Boolean = true

var adsMeasurementAvailable: Boolean = false
    private set
val mixpanelAvailable: Boolean
    get() = DesktopMixpanel.available

fun analyticsIdentity(): String = synchronized(analyticsRequests) {
    // Uses the signed-in user's ID only if it parses as a UUID; otherwise a stored or newly
    // generated installation ID.
    AppAccount.state.value.user?.id
        ?.takeIf { runCatching { UUID.fromString(it) }.isSuccess }
        ?: readSetting("analytics_installation_id")
            ?: UUID.randomUUID().toString().also { writeSetting("analytics_installation_id", it) }
}

private fun desktopGoogleAnalyticsIdentity(): String = synchronized(analyticsRequests) {
    readSetting("analytics_google_installation_id")
        ?: UUID.randomUUID().toString().also { writeSetting("analytics_google_installation_id", it) }
}

fun initializeAnalytics() { applyPlatformAnalytics() }

fun applyPlatformAnalytics() {
    DesktopMixpanel.consentChanged()
    syncPlatformAnalyticsAccount(AppAccount.state.value.user?.id)
    if (!analyticsConfigured) return
    analyticsScope.launch {
        analyticsRequests.withLock {
            sendAnalyticsConsent(
                analyticsIdentity(),
                productAnalyticsEnabled(),
                analyticsEnabled(),
                "",
            )
            // The Google identity passes false where the first call passes
            // productAnalyticsEnabled().
            sendAnalyticsConsent(
                desktopGoogleAnalyticsIdentity(),
                false,
                analyticsEnabled(),
                "",
            )
        }
    }
}

fun trackPlatformAnalytics(name: String) {
    if (!analyticsConfigured || !analyticsEnabled()) return
    analyticsScope.launch {
        analyticsRequests.withLock {
            // Consent is checked again inside the lock because it may change before the job runs,
            // and the event is sent only if the consent call returns true.
            if (analyticsEnabled() &&
                sendAnalyticsConsent(desktopGoogleAnalyticsIdentity(), false, true, "")
            ) {
                sendDesktopAnalytics(
                    desktopGoogleAnalyticsIdentity(),
                    name,
                    UUID.randomUUID().toString(),
                )
            }
        }
    }
}

fun trackPlatformProductEvent(event: ProductEvent, properties: Map<String, Any>) {
    DesktopMixpanel.track(event, properties)
}

fun syncPlatformAnalyticsAccount(userId: String?) {
    DesktopMixpanel.identify(userId)
}

fun flushProductAnalytics() {
    DesktopMixpanel.flushSoon()
}
