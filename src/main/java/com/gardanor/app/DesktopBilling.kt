/*
 * Keeps a shared billing state flow in step with the native license service for the desktop app.
 * Most public actions go through run, which sets busy, launches the work on a main-dispatcher
 * scope and clears busy and loading at the end. Each action calls a native billing function on the
 * IO dispatcher and passes the returned DesktopLicenseRecord to apply, which formats the price,
 * expiry and notice into the state. accountChanged resets per-account fields and bumps revision,
 * so refresh and authorizeExport drop a record whose fetch began before an account switch.
 */
package com.gardanor.app

import java.awt.Desktop
import java.net.URI
import java.text.NumberFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Currency
import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

import uniffi.gardanor.DesktopLicenseRecord
import uniffi.gardanor.accountCurrentUser
import uniffi.gardanor.desktopBillingCheckout
import uniffi.gardanor.desktopBillingPortal
import uniffi.gardanor.desktopBillingSignIn
import uniffi.gardanor.desktopBillingSignOut
import uniffi.gardanor.desktopBillingStatus
import uniffi.gardanor.desktopLicenseRequired

object DesktopBilling : BillingController {
    /**
     * Starts as configured and account-required, with no status known until the first record is
     * applied.
     */
    override val state = MutableStateFlow(BillingState(provider = "Stripe", configured = true, accountRequired = true))
    /**
     * Evaluated once, when the object is first initialized.
     */
    override val requiresExportLicense = desktopLicenseRequired()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Last account id passed to accountChanged, compared so that repeated calls with the same id
     * change nothing.
     */
    private var accountId: String? = null

    // Bumped on every account switch so results fetched for a previous account are dropped.
    private var revision = 0L

    /**
     * A null id marks the state signed out. Passing the current id again returns early, without a
     * reset or a revision bump.
     */
    fun accountChanged(id: String?) {
        if (accountId == id) return
        accountId = id
        revision++
        state.value = state.value.copy(
            signedIn = id != null,
            email = null,
            statusKnown = false,
            isPro = false,
            plans = emptyList(),
            notice = null,
            activePlan = null,
            renewalDate = null,
            managementUrl = null,
        )
    }

    /**
     * Syncs to the current account first, so any switch is counted before the generation is
     * captured.
     */
    override fun refresh() = run {
        accountChanged(AppAccount.state.value.user?.id)
        val generation = revision
        state.value = state.value.copy(loading = true)
        val record = withContext(Dispatchers.IO) { desktopBillingStatus() }
        // When the account changed during the fetch, the record is dropped; run's finally still
        // clears loading.
        if (generation == revision) apply(record)
    }
    override fun restore() = refresh()
    /**
     * Account fields are cleared before the native call, so a failed sign-in leaves the state
     * signed out with the error that run sets.
     */
    override fun signIn(email: String, password: String, register: Boolean) = run {
        state.value = state.value.copy(signedIn = false, email = null, isPro = false, plans = emptyList())
        val record = withContext(Dispatchers.IO) { desktopBillingSignIn(email, password, register) }
        // An empty user id becomes null, which resets the state as signed out. apply then sets
        // signedIn from the record.
        accountChanged(withContext(Dispatchers.IO) { accountCurrentUser() }.id.takeIf { it.isNotEmpty() })
        apply(record)
    }

    override fun signOut() = run {
        // The native session ends before the state is reset, so the status fetched afterwards
        // reflects the signed-out session.
        withContext(Dispatchers.IO) { desktopBillingSignOut() }
        accountChanged(null)
        apply(withContext(Dispatchers.IO) { desktopBillingStatus() })
    }

    override fun setEmail(email: String) = Unit
    override fun clearMessage() {
        state.value = state.value.copy(notice = null, error = null)
    }

    fun purchase(plan: String) = run {
        // A failed check throws inside the launched action, so run catches it and shows its
        // message as the error.
        check(plan == "yearly") { "Only the yearly Windows subscription is supported." }
        val checkout = withContext(Dispatchers.IO) { desktopBillingCheckout(analyticsIdentity(), productAnalyticsEnabled()) }
        Desktop.getDesktop().browse(URI(checkout))
        state.value = state.value.copy(notice = "Complete Stripe checkout in your browser, then click Check subscription here.")
    }

    override fun manage() = run {
        val portal = withContext(Dispatchers.IO) { desktopBillingPortal() }
        Desktop.getDesktop().browse(URI(portal))
    }

    /**
     * Suspends in the caller's context without going through run, so it neither sets busy nor is
     * blocked by it.
     */
    override suspend fun authorizeExport(): Boolean = try {
        accountChanged(AppAccount.state.value.user?.id)
        val generation = revision
        val result = withContext(Dispatchers.IO) { desktopBillingStatus() }
        // A switch during the fetch returns false without applying the record.
        if (generation != revision) {
            false
        } else {
            apply(result)
            result.canExport
        }
    } catch (error: Exception) {
        state.value = state.value.copy(
            statusKnown = false,
            isPro = false,
            error = error.message ?: "Cannot verify subscription. Export remains locked.",
        )
        false
    }

    private fun apply(record: DesktopLicenseRecord) {
        // Mirror the native session into the shared account state first.
        AppAccount.syncFromNative()
        // unitAmount is in minor units. For example, 1999 in USD has 2 fraction digits and becomes
        // 19.99, formatted in the default locale. An unknown currency code falls back to the fixed
        // text.
        val price = runCatching {
            val currency = Currency.getInstance(record.currency.uppercase())
            NumberFormat.getCurrencyInstance().apply {
                this.currency = currency
            }.format(record.unitAmount / 10.0.pow(currency.defaultFractionDigits))
        }.getOrDefault("See Stripe checkout")
        // validUntil is in epoch seconds. A value of zero or less gives no date.
        val validUntil = if (record.validUntil > 0) {
            DateTimeFormatter.ofPattern("MMM d, yyyy HH:mm z")
                .withZone(ZoneId.systemDefault())
                .format(Instant.ofEpochSecond(record.validUntil))
        } else {
            null
        }
        state.value = state.value.copy(
            statusKnown = true,
            signedIn = record.signedIn,
            email = record.email.takeIf { it.isNotBlank() },
            isPro = record.canExport,
            plans = if (!record.signedIn) emptyList() else listOf(
                BillingPlan(
                    "yearly",
                    "Yearly",
                    "$price / year",
                    if (record.trialEligible) {
                        "${record.trialDays}-day free trial, then $price per year. Payment method required. Cancel before trial ends to avoid being charged."
                    } else {
                        "$price per year. The free trial is available once per account, on the yearly plan only."
                    },
                ),
            ),
            error = null,
            notice = if (record.status == "trialing" && record.canExport) {
                "Trial ends $validUntil. Export is available until then."
            } else if (record.canExport && record.lifetime) {
                "Premium access is active."
            } else if (record.canExport) {
                "Premium access until $validUntil."
            } else if (record.signedIn) {
                "Choose a plan at videoeditor.example/pricing, then check your subscription here to unlock export. Editing stays available."
            } else {
                "Sign in or create your Gardanor account. Sign-in is kept for this app session only."
            },
        )
    }

    private fun run(action: suspend () -> Unit) {
        // While another action is running, the call is dropped, not queued.
        if (state.value.busy) return
        state.value = state.value.copy(busy = true, error = null)
        scope.launch {
            try {
                action()
            } catch (error: Exception) {
                state.value = state.value.copy(error = error.message ?: "Could not verify subscription.")
            } finally {
                // Runs after success, failure or a failed check, so busy and loading never
                // stay set.
                state.value = state.value.copy(loading = false, busy = false)
            }
        }
    }
}
