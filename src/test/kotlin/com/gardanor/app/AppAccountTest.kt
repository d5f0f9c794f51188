package com.gardanor.app

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class AppAccountTest {
    private fun settled(condition: (AccountState) -> Boolean): AccountState = runBlocking {
        withTimeout(10_000) {
            billingController().state.first { !it.busy }
            AppAccount.state.first { !it.busy && condition(it) }
        }
    }

    private fun signOut() {
        settled { true }
        AppAccount.signOut()
        assertNull(settled { it.user == null }.user)
    }

    @Test
    fun signingInThenOutChangesTheAccountState() {
        AppAccount.email("reader@example.com", "reading-pass", "", register = false)
        assertEquals("reader@example.com", settled { it.user != null }.user?.email)
        signOut()
    }

    @Test
    fun registrationWaitsForEmailVerificationThenSignsIn() {
        AppAccount.email("new.user@example.com", "a-long-password", "New User", register = true)
        val waiting = settled { it.verificationEmail != null }
        assertEquals("new.user@example.com", waiting.verificationEmail)
        assertNull(waiting.user)
        assertNotNull(waiting.notice)

        AppAccount.finishEmailVerification()
        assertEquals("New User", settled { it.user != null }.user?.name)
        signOut()
    }
}
