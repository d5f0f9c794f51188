package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class DesktopBillingTest {
    private fun idle(): BillingState = runBlocking { withTimeout(10_000) { DesktopBilling.state.first { !it.busy } } }

    @Test
    fun unpaidBillingKeepsExportLockedAndOpensThePaywall() = runBlocking {
        val paywall = mutableStateOf(false)
        val checking = mutableStateOf(true)
        var destination: String? = null
        assertTrue(DesktopBilling.requiresExportLicense)
        exportLicenseCheck(DesktopBilling, { destination = it }, "Demo", paywall, checking)
        assertTrue(paywall.value)
        assertNull(destination)
        assertFalse(checking.value)
        assertTrue(DesktopBilling.state.value.statusKnown)
        assertFalse(DesktopBilling.state.value.isPro)
    }

    @Test
    fun checkoutIsRefusedAndBillingStaysUnpaid() {
        idle()
        DesktopBilling.purchase("yearly")
        val after = idle()
        assertNotNull(after.error)
        assertFalse(after.isPro)
        assertFalse(runBlocking { DesktopBilling.authorizeExport() })
    }

    @Test
    fun aTrialLicenceSetByTheTestUnlocksExportUntilItEnds() {
        StandInLicence.set("trialing", System.currentTimeMillis() / 1000 + 86_400)
        try {
            assertTrue(runBlocking { DesktopBilling.authorizeExport() })
            assertTrue(DesktopBilling.state.value.isPro)
            assertTrue(DesktopBilling.state.value.notice!!.startsWith("Trial ends"))
        } finally {
            StandInLicence.set(null, 0)
        }
        assertFalse(runBlocking { DesktopBilling.authorizeExport() })
        assertEquals(false, DesktopBilling.state.value.isPro)
    }
}
