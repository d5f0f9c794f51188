/*
 * Signs in, registers and signs out through AppAccount, waiting on its state flow because requests
 * complete asynchronously. settled waits until no account request is busy and the condition holds.
 * It then yields once on the main dispatcher and waits for billing to go idle, and returns the
 * latest account state. Each test starts from a settled state and signs out at the end, so the
 * shared account object is left signed out.
 */
package com.gardanor.app

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AppAccountTest {
    // Account and billing requests run on the main dispatcher; an empty turn there lets the step that
    // ended the request finish, so a request it starts (a billing refresh) is seen as busy.
    private fun settled(condition: (AccountState) -> Boolean): AccountState = runBlocking {
        withTimeout(10_000) {
            AppAccount.state.first { !it.busy && condition(it) }
            withContext(Dispatchers.Main) {}
            billingController().state.first { !it.busy }
            // The value is read again rather than reusing the earlier match, so changes during the
            // billing wait are included.
            AppAccount.state.value
        }
    }

    private fun signOut() {
        settled { true }
        AppAccount.signOut()
        assertNull(settled { it.user == null }.user)
    }

    @Test
    fun signingInThenOutChangesTheAccountState() {
        settled { true }
        AppAccount.email("reader@example.com", "reading-pass", "", register = false)
        assertEquals("reader@example.com", settled { it.user != null }.user?.email)
        signOut()
    }

    @Test
    fun registrationWaitsForEmailVerificationThenSignsIn() {
        settled { true }
        AppAccount.email("new.user@example.com", "a-long-password", "New User", register = true)
        val waiting = settled { it.verificationEmail != null }
        assertEquals("new.user@example.com", waiting.verificationEmail)
        assertNull(waiting.user)
        assertNotNull(waiting.notice)

        // The registration request settles completely before verification is finished.
        settled { true }
        AppAccount.finishEmailVerification()
        assertEquals("New User", settled { it.user != null }.user?.name)
        signOut()
    }
}
