/*
 * Keeps the account session in one StateFlow and runs each sign-in, sign-out, deletion and refresh
 * as a coroutine. Native account calls run on the IO dispatcher, then state, analytics and billing
 * are updated on Main. The busy flag lets only one account operation run at a time, and most
 * account-changing calls also wait for billing to be idle. Email credentials are held in memory so
 * a sign-in blocked by email verification can be retried. accountRevision goes up on every account
 * change so that syncFromNative drops results that are out of date.
 */
package com.gardanor.app

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import uniffi.gardanor.AccountRecord
import uniffi.gardanor.accountCurrentUser
import uniffi.gardanor.accountDelete
import uniffi.gardanor.accountEmailSignIn
import uniffi.gardanor.accountResendEmailVerification
import uniffi.gardanor.desktopBillingSignOut

object AppAccount {
    /**
     * Observers read user, busy, error, notice and verificationEmail from here, and each update
     * replaces the whole value through copy or a fresh AccountState.
     */
    val state = MutableStateFlow(AccountState())
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the scope, and Main means the code
     * after each withContext block returns to the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * Compared by syncFromNative against the value it captured before its request, so every
     * increment invalidates any reload that is still running.
     */
    private var accountRevision = 0L
    /**
     * Set by email() and kept after a verification failure for finishEmailVerification; cleared on
     * success, cancelVerification and signOut.
     */
    private var pendingEmail: String? = null
    private var pendingPassword: String? = null
    private var pendingRegistration = false

    fun authenticate(
        method: String = "google",
        register: Boolean = false,
        action: suspend () -> AccountRecord,
    ) {
        if (state.value.busy) return
        // An account switch during a purchase is refused with a visible error instead of being
        // silently ignored.
        if (billingController().state.value.busy) {
            state.value = state.value.copy(error = "Finish the current purchase before changing accounts.")
            return
        }
        accountRevision += 1
        state.value = state.value.copy(busy = true, error = null, notice = null)
        scope.launch {
            var accountEstablished = false
            try {
                val user = action()
                // Failures after this point, from analytics or billing sync, still show an error
                // but are not tracked as sign-in or registration failures.
                accountEstablished = true
                pendingEmail = null
                pendingPassword = null
                state.value = state.value.copy(user = user, verificationEmail = null)
                syncPlatformAnalyticsAccount(user.id)
                trackProductEvent(
                    if (register) ProductEvent.SIGN_UP_COMPLETED else ProductEvent.SIGN_IN,
                    mapOf("method" to method),
                )
                syncBillingAccount(user)
                billingController().refresh()
            } catch (cancelled: CancellationException) {
                state.value = state.value.copy(error = null)
            } catch (failure: Exception) {
                val message = failure.message
                // Verification is detected only by this marker in the exception message, and only
                // for email. pendingEmail is still set here because it is cleared only after a
                // successful action.
                if (method == "email" &&
                    message?.contains("EMAIL_VERIFICATION_REQUIRED") == true
                ) {
                    state.value = state.value.copy(
                        error = null,
                        verificationEmail = pendingEmail,
                        notice = "Check your email. Verify your address, then return here to finish signing in.",
                    )
                } else {
                    if (!accountEstablished) {
                        trackProductEvent(
                            if (register) ProductEvent.REGISTRATION_FAILED else ProductEvent.LOGIN_FAILED,
                            analyticsError(failure) + mapOf("method" to method),
                        )
                    }
                    state.value = state.value.copy(
                        error = message ?: "Sign-in failed. Please try again.",
                    )
                }
            } finally {
                // Runs on success, failure and cancellation, so busy is never left set by this
                // coroutine.
                state.value = state.value.copy(busy = false)
            }
        }
    }

    fun email(
        email: String,
        password: String,
        name: String,
        register: Boolean,
    ) {
        // The check is repeated before storing credentials so a rejected call cannot overwrite the
        // pair kept for an earlier verification.
        if (state.value.busy || billingController().state.value.busy) return
        pendingEmail = email
        pendingPassword = password
        pendingRegistration = register
        authenticate("email", register) {
            withContext(Dispatchers.IO) {
                accountEmailSignIn(email, password, name, register)
            }
        }
    }

    fun finishEmailVerification() {
        // Needs no signed-in user, no running request, and both retained credentials. Otherwise
        // the call does nothing.
        if (state.value.user != null || state.value.busy) return
        val email = pendingEmail ?: return
        val password = pendingPassword ?: return
        // The retained credentials sign in again once the address has been verified.
        authenticate("email", pendingRegistration) {
            withContext(Dispatchers.IO) {
                // The account already exists, so the retry signs in with register false and an
                // empty name. Analytics still uses pendingRegistration, so a first registration is
                // reported as SIGN_UP_COMPLETED.
                accountEmailSignIn(email, password, "", false)
            }
        }
    }

    fun resendVerification() {
        // verificationEmail is set only by the verification branch of authenticate, so this call
        // does nothing unless that branch has run.
        val email = state.value.verificationEmail ?: return
        if (state.value.busy) return
        state.value = state.value.copy(busy = true, error = null)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    accountResendEmailVerification(email)
                }
                state.value = state.value.copy(
                    notice = "Check your inbox. If needed, another verification email was sent. " +
                        "Resends are limited to once a minute.",
                )
            } catch (failure: Exception) {
                // The error is null when the exception has no message.
                state.value = state.value.copy(error = failure.message)
            } finally {
                state.value = state.value.copy(busy = false)
            }
        }
    }

    fun cancelVerification() {
        // Blocked while busy so it cannot clear credentials that a running retry still needs.
        if (state.value.busy) return
        pendingEmail = null
        pendingPassword = null
        pendingRegistration = false
        state.value = state.value.copy(
            verificationEmail = null,
            notice = null,
            error = null,
        )
    }

    fun signOut() {
        if (state.value.busy) return
        if (billingController().state.value.busy) {
            state.value = state.value.copy(error = "Finish the current purchase before signing out.")
            return
        }
        accountRevision += 1
        pendingEmail = null
        pendingPassword = null
        state.value = state.value.copy(busy = true, error = null, notice = null)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    desktopBillingSignOut()
                }
                // The user is dropped before cleanup, but busy stays true so no other operation
                // can start until cleanup finishes.
                state.value = AccountState(busy = true)
                syncBillingAccount(null)
                clearGoogleAccountSession()
                trackProductEvent(ProductEvent.SIGN_OUT)
                state.value = AccountState()
                syncPlatformAnalyticsAccount(null)
                applyPlatformAnalytics()
                billingController().refresh()
            } catch (failure: Exception) {
                // Clear the local session even when a sign-out step fails.
                trackProductEvent(ProductEvent.SIGN_OUT)
                // There is no finally block here. Both branches install a new AccountState with
                // busy false, so the session is reset even if desktopBillingSignOut itself threw.
                state.value = AccountState(
                    error = "Signed out locally. Please restart if the account picker cannot reset.",
                )
                syncPlatformAnalyticsAccount(null)
                applyPlatformAnalytics()
            }
        }
    }

    /**
     * Deletes the signed-in account. A failed request keeps the session and shows an error; after
     * a successful deletion the local session is cleared even if a later cleanup step fails.
     */
    fun deleteAccount() {
        // Requires a signed-in user. Unlike signOut, this method does not clear the retained email
        // credentials.
        if (state.value.busy || state.value.user == null) return
        if (billingController().state.value.busy) {
            state.value = state.value.copy(error = "Finish the current purchase before deleting your account.")
            return
        }
        accountRevision += 1
        state.value = state.value.copy(busy = true, error = null, notice = null)
        scope.launch {
            try {
                withContext(Dispatchers.IO) {
                    accountDelete()
                }
            } catch (failure: Exception) {
                trackProductEvent(ProductEvent.ACCOUNT_DELETE_FAILED, analyticsError(failure))
                // The user is kept, and busy must be cleared here because this coroutine has no
                // finally block.
                state.value = state.value.copy(
                    busy = false,
                    error = failure.message
                        ?: "Your account could not be deleted. Please try again.",
                )
                return@launch
            }
            trackProductEvent(ProductEvent.ACCOUNT_DELETED)

            // The remote deletion has succeeded. Detach local authority as far as possible, but
            // never turn a later best-effort cleanup failure into a false deletion error.
            state.value = AccountState(busy = true)
            syncPlatformAnalyticsAccount(null)
            applyPlatformAnalytics()
            // Each cleanup failure is recorded separately. Either one switches the final notice to
            // ask for a restart.
            val billingCleanupFailed = runCatching { syncBillingAccount(null) }.isFailure
            val googleCleanupFailed = runCatching { clearGoogleAccountSession() }.isFailure
            // This refresh is not wrapped, so if it throws, state stays at the busy AccountState
            // set above.
            billingController().refresh()
            state.value = AccountState(
                notice = if (billingCleanupFailed || googleCleanupFailed) {
                    "Your account was deleted. Restart the app to finish resetting sign-in on this device."
                } else {
                    "Your account was deleted. Saved projects on this device were kept."
                },
            )
        }
    }

    /**
     * Does not check busy and does not track analytics events. The revision bump discards any
     * syncFromNative still running.
     */
    fun restored(user: AccountRecord) {
        accountRevision += 1
        state.value = state.value.copy(user = user)
        syncPlatformAnalyticsAccount(user.id)
    }

    fun clearError() {
        // Ignored while busy, because the running operation will set its own error.
        if (!state.value.busy) state.value = state.value.copy(error = null)
    }

    /**
     * Reloads the signed-in user from the native layer. A record with an empty id clears the user.
     * The result is dropped if the account changed or another request started in the meantime.
     */
    fun syncFromNative() {
        if (state.value.busy) return
        // Captured before the request. A later authenticate, signOut, deleteAccount or restored
        // call changes it and causes the result to be dropped.
        val revision = accountRevision
        scope.launch {
            val user = withContext(Dispatchers.IO) {
                accountCurrentUser()
            }
            if (accountRevision == revision && !state.value.busy) {
                // A record whose id is "" becomes null, so analytics is synced with a null
                // account, the same as signed out.
                state.value = state.value.copy(user = user.takeIf { it.id.isNotEmpty() })
                syncPlatformAnalyticsAccount(state.value.user?.id)
            }
        }
    }
}
