/*
 * Checks that turning analytics consent off clears stored events and keeps new ones out of the
 * outbox folder named by the gardanor.analytics.outbox system property.
 */
package com.gardanor.app

import java.io.File
import kotlin.test.Test
import kotlin.test.assertTrue

class AnalyticsConsentTest {
    private val outbox = File(System.getProperty("gardanor.analytics.outbox"))

    private fun stored() = outbox.listFiles().orEmpty().filter { it.name.endsWith(".json") }

    private fun eventually(condition: () -> Boolean): Boolean {
        // Polls up to 100 times, 100 ms apart, so about 10 s, then checks once more.
        repeat(100) { if (condition()) return true; Thread.sleep(100) }
        return condition()
    }

    @Test
    fun turningProductAnalyticsOffStopsEventsReachingTheOutbox() {
        setProductAnalyticsConsent(true)
        trackProductEvent(ProductEvent.SETTINGS_OPENED)
        assertTrue(eventually { stored().any { "Settings Opened" in it.readText() } })

        setProductAnalyticsConsent(false)
        assertTrue(eventually { stored().isEmpty() })
        trackProductEvent(ProductEvent.SETTING_CHANGED, mapOf("setting" to "x", "value" to null))
        // A fixed pause gives a late write time to show up before the outbox is asserted empty.
        Thread.sleep(1_500)
        assertTrue(stored().isEmpty())
    }
}
