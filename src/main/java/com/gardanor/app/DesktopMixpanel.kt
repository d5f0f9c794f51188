/*
 * Serializes product events to JSON and sends them to Mixpanel in batches from one background
 * worker. Tracking calls build a payload, tag it with the current consent revision and push it
 * onto a bounded channel. The worker gathers up to 50 items, writes those of the current revision
 * to an on-disk outbox and posts everything pending there, retrying with backoff. Withdrawing
 * consent bumps and persists the revision, so older queued and stored events are dropped, while
 * flush waits on a marker that the worker completes after each batch.
 */
package com.gardanor.app

import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.util.Properties
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.channels.Channel

/**
 * Handles only strings, maps with non-null values, booleans and numbers, and throws for any other
 * type; map keys are turned into strings, so a map of a to 1 becomes {"a":1}.
 */
fun analyticsJson(value: Any): String =
    when (value) {
        is String -> buildString {
            append('"')
            value.forEach {
                when (it) {
                    '\\' -> append("\\\\")
                    '"' -> append("\\\"")
                    '\n' -> append("\\n")
                    '\r' -> append("\\r")
                    '\t' -> append("\\t")
                    else -> if (it.code < 32) append("\\u").append(it.code.toString(16).padStart(4, '0')) else append(it)
                }
            }
            append('"')
        }

        is Map<*, *> -> value.entries.joinToString(",", prefix = "{", postfix = "}") {
            "${analyticsJson("${it.key}")}:${analyticsJson(it.value!!)}"
        }

        is Boolean, is Int, is Long, is Double, is Float -> value.toString()
        else -> error("Unsupported analytics property type")
    }

internal object DesktopMixpanel {
    private val config = Properties().apply {
        DesktopMixpanel::class.java
            .getResourceAsStream("/analytics.properties")
            ?.use(::load)
    }
    /**
     * A system property overrides the bundled configuration; if the token is blank, available is
     * false and tracking, identifying and flushing do nothing.
     */
    private val token: String =
        System.getProperty("gardanor.mixpanel.token")
            ?: config.getProperty("token", "")
    private val region: String =
        System.getProperty("gardanor.mixpanel.region")
            ?: config.getProperty("region", "EU")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * enqueueEvent uses trySend, so once 256 items are waiting, new events are dropped instead of
     * blocking the caller.
     */
    private val queue =
        Channel<Pending>(capacity = 256)
    /**
     * Only items carrying the current revision are stored or sent, so bumping it invalidates
     * everything collected before.
     */
    @Volatile private var consentRevision =
        readSetting("mixpanel_consent_revision_v1")
            ?.toLongOrNull() ?: 0L
    private val outbox = AnalyticsOutbox(
        System.getProperty("gardanor.analytics.outbox")?.let(::File)
            ?: File(System.getProperty("user.home"), ".gardanor/analytics-outbox"),
    )
    /**
     * Counts events the server acknowledged, summed over all successful batches.
     */
    @Volatile var deliveredEvents: Int = 0
        private set

    // A blank payload only wakes the worker; a non-null flushed marks a flush request.
    internal data class Pending(
        val payload: String,
        val consentRevision: Long,
        val flushed: CompletableDeferred<Unit>? = null,
    )
    /**
     * These identity fields are read and written only through the synchronized identify and track
     * calls.
     */
    private var deviceId: String? = null
    private var userId: String? = null
    private var restoredIdentity = false
    private var worker: Job? = null

    val available: Boolean get() = token.isNotBlank()

    @Synchronized
    fun initialize() {
        if (!available || !productAnalyticsEnabled()) return
        if (worker != null) return
        worker = scope.launch {
            while (isActive) {
                // Substituting a blank wake-up item after 15 seconds makes the loop re-examine the
                // outbox even when no new events arrive.
                val first = withTimeoutOrNull(15_000) { queue.receive() }
                    ?: Pending("", consentRevision)
                val batch = mutableListOf(first)
                // Ordinary events wait 500 ms so a burst can join the same batch; a flush request
                // skips the wait.
                if (first.flushed == null) delay(500)
                while (batch.size < 50) {
                    val next = queue.tryReceive().getOrNull() ?: break
                    batch += next
                }
                try {
                    // With consent gone the outbox is emptied, and the finally block still
                    // releases any flush waiters in the batch.
                    if (!productAnalyticsEnabled()) {
                        outbox.clear()
                        continue
                    }
                    val revision = consentRevision
                    // Blank wake-up and flush markers, and items from an older revision, are never
                    // stored.
                    batch.filter {
                        it.consentRevision == revision &&
                            it.payload.isNotBlank()
                    }.forEach {
                        outbox.store(it.payload, revision)
                    }
                    val stored = outbox.pending(revision)
                    if (stored.isNotEmpty()) {
                        retryBatch(stored, revision)
                    }
                } catch (cancelled: CancellationException) {
                    // Cancellation must propagate to end the loop; any other failure is swallowed
                    // so the worker keeps running.
                    throw cancelled
                } catch (_: Exception) {
                } finally {
                    // Completing every flush marker here keeps flush from hanging even when the
                    // batch fails or is skipped.
                    batch.forEach { it.flushed?.complete(Unit) }
                }
            }
        }
        // This first wake-up sends events left in the outbox from earlier runs without waiting for
        // the 15-second timeout.
        queue.trySend(Pending("", consentRevision))
    }

    /**
     * Makes up to three POSTs of the stored events as one JSON array, waiting 1, 2 and then 4
     * seconds after each failure. It stops early if consent is withdrawn or the revision changes,
     * and only a success marks the events delivered.
     */
    private suspend fun retryBatch(stored: List<Pair<File, String>>, revision: Long) {
        for (attempt in 0..2) {
            if (
                !productAnalyticsEnabled() ||
                consentRevision != revision
            ) return
            if (post(stored.joinToString(",", "[", "]") {
                    it.second
                })) {
                deliveredEvents += stored.size
                outbox.delivered(stored)
                return
            }
            delay(1_000L shl attempt)
        }
    }

    /**
     * Suspends until the worker has handled a batch containing this marker; send also suspends
     * while the queue is full.
     */
    suspend fun flush() {
        if (!available || worker == null) return
        val done = CompletableDeferred<Unit>()
        queue.send(Pending("", consentRevision, done))
        done.await()
    }

    fun flushSoon() { scope.launch { flush() } }

    @Synchronized
    fun consentChanged() {
        if (!productAnalyticsEnabled()) {
            // The revision is persisted before the outbox is pruned, so older entries stay
            // unusable even after a restart.
            consentRevision += 1
            writeSetting(
                "mixpanel_consent_revision_v1",
                consentRevision.toString(),
            )
            val revoked = consentRevision
            scope.launch { outbox.discardBefore(revoked) }
            // Drains the queue, dropping waiting events and releasing flush waiters so they do not
            // hang.
            while (true) (queue.tryReceive().getOrNull() ?: break).flushed?.complete(Unit)
            // Wakes the worker so it sees the withdrawn consent and clears the outbox.
            if (worker != null) queue.trySend(Pending("", consentRevision))
        } else initialize()
    }

    @Synchronized
    fun identify(next: String?) {
        if (!available || !productAnalyticsEnabled()) return
        // The stored account id is loaded only once; a blank stored value counts as no signed-in
        // user.
        if (!restoredIdentity) {
            userId = readSetting("mixpanel_account_id_v1")
                ?.takeIf { it.isNotBlank() }
            restoredIdentity = true
        }
        val previous = userId
        // When a reset is needed, a fresh device id is generated and persisted before the new
        // account is recorded.
        if (analyticsIdentityNeedsReset(previous, next)) {
            deviceId = UUID.randomUUID().toString()
            writeSetting("mixpanel_device_id_v1", deviceId!!)
        }
        if (userId != next) writeSetting("mixpanel_account_id_v1", next ?: "")
        userId = next
        // Falls back from the in-memory id to the stored device id, then to the installation id,
        // then to a new UUID; only the last two are written back.
        val anonymous = deviceId
            ?: readSetting("mixpanel_device_id_v1")
                ?: (readSetting("analytics_installation_id")
                    ?: UUID.randomUUID().toString())
                    .also { writeSetting("mixpanel_device_id_v1", it) }
        deviceId = anonymous
        // The identify event links the anonymous id to the account only when an account is newly
        // set or has changed.
        if (next != null && previous != next) enqueueEvent(
            "\$identify",
            mapOf(
                "\$anon_distinct_id" to anonymous,
                "\$identified_distinct_id" to next,
            ),
        )
    }

    @Synchronized
    fun track(event: ProductEvent, properties: Map<String, Any>) {
        if (!available || !productAnalyticsEnabled()) return
        // The worker is started here as well, so tracking works even if an earlier initialize call
        // returned early while consent was off.
        initialize()
        val account = AppAccount.state.value.user
        identify(account?.id)
        enqueueEvent(event.mixpanelName, properties)
    }

    private fun enqueueEvent(name: String, properties: Map<String, Any>) {
        // Without a device id from identify, the event is dropped silently.
        val anonymous = deviceId ?: return
        val platform = when {
            System.getProperty("os.name").startsWith("Mac", true) -> "macos"
            System.getProperty("os.name").startsWith("Windows", true) -> "windows"
            else -> "linux"
        }
        val distinct = userId ?: anonymous
        // The reserved keys come after the caller's properties, so they win on a name clash; time
        // is in whole seconds.
        val baseProperties = properties + mapOf(
            "token" to token,
            "distinct_id" to distinct,
            "\$device_id" to anonymous,
            "\$insert_id" to UUID.randomUUID().toString(),
            "time" to System.currentTimeMillis() / 1000,
            "platform" to platform,
            "app_version" to config.getProperty("app_version", "1.0.0"),
            "environment" to config.getProperty("environment", "development"),
        )
        val eventProperties =
            baseProperties + userId?.let { mapOf("\$user_id" to it) }.orEmpty()
        val payload = "{\"event\":${analyticsJson(name)}," +
            "\"properties\":${analyticsJson(eventProperties)}}"
        queue.trySend(Pending(payload, consentRevision))
    }

    private fun post(payload: String): Boolean = runCatching {
        // Any region value other than exactly US goes to the EU host.
        val host = if (region == "US") {
            "api.mixpanel.com"
        } else {
            "api-eu.mixpanel.com"
        }
        val connection = URI("https://$host/track?ip=0")
            .toURL().openConnection() as HttpURLConnection
        try {
        connection.requestMethod = "POST"
        connection.connectTimeout = 5_000
        connection.readTimeout = 5_000
        connection.instanceFollowRedirects = false
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(payload.toByteArray(Charsets.UTF_8))
        }
        // Success requires status 200 and a trimmed body of 1; any exception, such as reading
        // inputStream on an error status, becomes false through runCatching.
        connection.responseCode == 200 &&
            connection.inputStream.bufferedReader()
                .use { it.readText() }.trim() == "1"
        } finally {
            connection.disconnect()
        }
    }.getOrDefault(false)
}
