/*
 * Starts analytics once, sends each launch event once its consent is on, shows the review host
 * with the project count and ties the updater to the window.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import java.awt.Window
import uniffi.gardanor.listProjects

/**
 * The services the window starts: analytics with its once-per-launch events (sent when consent
 * allows, also if it is given later), the review prompt host and, on Windows, the updater.
 */
@Composable
fun AppServices(window: Window, onExit: () -> Unit) {
    val launch = remember { AnalyticsLaunchState() }
    val product = productAnalyticsEnabled()
    val google = analyticsEnabled()
    LaunchedEffect(Unit) { initializeAnalytics() }
    // Reruns whenever either consent flag changes; the remembered launch state's claims decide
    // whether each event is still due.
    LaunchedEffect(product, google) {
        if (launch.claimProduct(product)) trackProductEvent(ProductEvent.APP_LAUNCHED)
        if (launch.claimGoogle(google)) trackAnalytics("app_open")
    }
    // Counted once; a failing listProjects gives 0.
    AppReviewHost(projectCount = remember { runCatching { listProjects(defaultProjectsRoot()).size }.getOrDefault(0) })
    DisposableEffect(window) {
        DesktopAppUpdates.start(window, onExit)
        onDispose { DesktopAppUpdates.close() }
    }
}
