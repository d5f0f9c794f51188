package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * Onboarding is off on desktop, so the other actuals here are no-ops.
 */
actual val onboardingSupported: Boolean = false

@Composable
actual fun OnboardingVideo(feature: OnboardingFeature, modifier: Modifier) = Unit

@Composable
actual fun rememberNotificationAccess(): State<NotificationAccess> =
    remember { mutableStateOf(NotificationAccess.Granted) }

@Composable
actual fun rememberNotificationPermissionRequest(onResult: () -> Unit): () -> Unit = onResult

actual suspend fun signupOnboardingEmail(email: String, language: String) {
    // Throws IllegalStateException, so callers must catch it.
    error("Email signup is available on Android.")
}

actual fun openNotificationSettings() = Unit

actual fun notifyExportFinished() = Unit
