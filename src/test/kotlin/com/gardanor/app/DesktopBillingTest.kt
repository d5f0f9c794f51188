package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNotNull
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import uniffi.gardanor.setBundledResourcesDirectory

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
        val resources = Files.createTempDirectory("licence").toFile()
        setBundledResourcesDirectory(resources.path)
        val licence = resources.resolve("stand-in-licence.properties")
        licence.writeText("status=trialing\nvalid_until=${System.currentTimeMillis() / 1000 + 86_400}\n")
        try {
            assertTrue(runBlocking { DesktopBilling.authorizeExport() })
            assertTrue(DesktopBilling.state.value.isPro)
            assertTrue(DesktopBilling.state.value.notice!!.startsWith("Trial ends"))
        } finally {
            licence.delete()
        }
        assertFalse(runBlocking { DesktopBilling.authorizeExport() })
        assertEquals(false, DesktopBilling.state.value.isPro)
    }
}
