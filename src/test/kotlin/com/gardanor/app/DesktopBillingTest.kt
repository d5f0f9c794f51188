/*
 * Checks that a trialing licence set through StandInLicence unlocks export while its end time is
 * still ahead. Once that end has passed, exportLicenseCheck opens the paywall and chooses no
 * destination. The finally block clears the licence so later tests start with none.
 */
package com.gardanor.app

import androidx.compose.runtime.mutableStateOf
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking

class DesktopBillingTest {
    @Test
    fun aTrialLicenceSetByTheTestUnlocksExportUntilItEnds() = runBlocking {
        // Seconds since the epoch. The end times below are built from it: now + 86_400 is one day
        // ahead, and now - 60 is a minute past.
        val now = System.currentTimeMillis() / 1000
        val paywall = mutableStateOf(false)
        try {
            StandInLicence.set("trialing", now + 86_400)
            assertTrue(DesktopBilling.authorizeExport())
            assertTrue(DesktopBilling.state.value.isPro)
            assertTrue(DesktopBilling.state.value.notice!!.startsWith("Trial ends"))

            // The same trial once its end has passed: the export check opens the paywall.
            StandInLicence.set("trialing", now - 60)
            var destination: String? = null
            exportLicenseCheck(DesktopBilling, { destination = it }, "Demo", paywall, mutableStateOf(true))
            assertTrue(paywall.value)
            assertNull(destination)
            assertFalse(DesktopBilling.state.value.isPro)
        } finally {
            StandInLicence.set(null, 0)
        }
    }
}
