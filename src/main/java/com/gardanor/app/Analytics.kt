/*
 * Keeps three consent choices as Compose state, each read once from settings, and forwards events
 * to the platform senders. Each setter saves the choice, updates the state and only then calls
 * applyPlatformAnalytics. AnalyticsOutbox queues event payloads as files: store adds one, pending
 * reads the oldest batch of a revision, delivered deletes a sent batch, and discardBefore and
 * clear drop the rest, all synchronized on one outbox instance.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import java.io.File
import java.util.UUID

/**
 * Consent and event entry points shared by the app; the platform side (Analytics_desktop.kt,
 * DesktopMixpanel) does the sending. Consent is asked for, so nothing is on until it is given.
 * The choices are kept as state, so the settings switches follow them, and saved as settings.
 */
private var productConsent by mutableStateOf(readSetting("product_analytics_consent")?.toBooleanStrictOrNull())
private var googleConsent by mutableStateOf(readSetting("analytics_consent")?.toBooleanStrictOrNull())
private var adsChoice by mutableStateOf(readSetting("ads_consent")?.toBooleanStrictOrNull())

/**
 * An undecided (null) choice falls back to whether consent is required: with no saved choice and
 * consentRequired() false, product analytics is on.
 */
fun productAnalyticsEnabled(): Boolean = productConsent ?: !consentRequired()

/** Null while the user has not decided. */
fun analyticsConsent(): Boolean? = googleConsent

/**
 * Unlike product analytics, an undecided choice counts as off here, since null == true is false.
 */
fun analyticsEnabled(): Boolean = analyticsConsent() == true

/** Null while the user has not decided. */
fun adsConsent(): Boolean? = adsChoice

/**
 * The saved setting and the state both hold the new choice before applyPlatformAnalytics runs.
 */
fun setProductAnalyticsConsent(enabled: Boolean) {
    writeSetting("product_analytics_consent", enabled.toString())
    productConsent = enabled
    applyPlatformAnalytics()
}

fun setAnalyticsConsent(enabled: Boolean) {
    writeSetting("analytics_consent", enabled.toString())
    googleConsent = enabled
    applyPlatformAnalytics()
}

fun setAdsConsent(enabled: Boolean) {
    writeSetting("ads_consent", enabled.toString())
    adsChoice = enabled
    applyPlatformAnalytics()
}

/** Null values are left out: the event payload has no null. */
fun trackProductEvent(event: ProductEvent, properties: Map<String, Any?> = emptyMap()) =
    trackPlatformProductEvent(event, properties.presentValues())

/** Google-side events carry the name only. */
fun trackAnalytics(name: String, properties: Map<String, Any?> = emptyMap()) = trackPlatformAnalytics(name)

/**
 * Builds a new map with only the non-null entries: a to 1 and b to null gives a map with a alone.
 */
private fun Map<String, Any?>.presentValues(): Map<String, Any> =
    buildMap { this@presentValues.forEach { (key, value) -> if (value != null) put(key, value) } }

/** The failure's kind and message, as event properties. */
fun analyticsError(failure: Throwable): Map<String, Any> = mapOf(
    "error_type" to (failure::class.simpleName ?: "Unknown"),
    "error_message" to (failure.message ?: "").take(200),
)

/**
 * A new anonymous id is needed when a known account is left, by signing out or by switching to
 * another account, so later events are not joined to the account that was left.
 */
fun analyticsIdentityNeedsReset(previous: String?, next: String?): Boolean =
    previous != null && previous != next

/**
 * Events waiting to be sent, one file each, named by consent revision and time so that they are
 * kept across restarts and sent in order. Only events stored under the current revision are sent.
 */
class AnalyticsOutbox(private val dir: File) {
    /**
     * listFiles gives null when the directory is missing, and orEmpty turns that into no files;
     * within one revision the zero-padded time makes name order oldest first.
     */
    private fun files(): List<File> = dir.listFiles { file -> file.name.endsWith(".json") }.orEmpty().sortedBy { it.name }

    private fun File.revision(): Long? = name.substringBefore('-').toLongOrNull()

    @Synchronized
    fun store(payload: String, revision: Long) {
        dir.mkdirs()
        // The name is the revision, the time in milliseconds padded to 13 digits, and a random
        // UUID, so two events in one millisecond do not clash; revision 4 gives 4-<13
        // digits>-<uuid>.json, which revision() reads back as 4.
        File(dir, "$revision-${"%013d".format(System.currentTimeMillis())}-${UUID.randomUUID()}.json").writeText(payload)
    }

    /** The oldest 50 events of [revision], the most one request may carry. */
    @Synchronized
    fun pending(revision: Long): List<Pair<File, String>> =
        files().filter { it.revision() == revision }.take(50).mapNotNull { file ->
            runCatching { file to file.readText() }.getOrNull()
        }

    @Synchronized
    fun delivered(sent: List<Pair<File, String>>) {
        // The result of File.delete is ignored, so a file that stays is listed again by pending.
        sent.forEach { it.first.delete() }
    }

    @Synchronized
    fun discardBefore(revision: Long) {
        // Names whose revision does not parse count as -1, so they go too: discardBefore(5)
        // deletes everything below 5, unparsed names included.
        files().filter { (it.revision() ?: -1) < revision }.forEach(File::delete)
    }

    @Synchronized
    fun clear() {
        files().forEach(File::delete)
    }
}
