/*
 * Lets the Google and product analytics launch events each be claimed at most once per instance,
 * and only while enabled.
 */
package com.gardanor.app

class AnalyticsLaunchState {
    private var googleSent = false
    private var productSent = false

    fun claimGoogle(enabled: Boolean): Boolean {
        val should = enabled && !googleSent
        if (should) googleSent = true
        return should
    }

    fun claimProduct(enabled: Boolean): Boolean {
        val should = enabled && !productSent
        if (should) productSent = true
        return should
    }
}
