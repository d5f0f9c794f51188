/*
 * Desktop versions of the onboarding platform hooks: onboarding is marked unsupported,
 * notifications count as granted, and most hooks do nothing.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

val onboardingSupported: Boolean = false

@Composable
fun OnboardingVideo(feature: OnboardingFeature, modifier: Modifier) = Unit

@Composable
fun rememberNotificationAccess(): State<NotificationAccess> =
    remember { mutableStateOf(NotificationAccess.Granted) }

/**
 * Returns the callback itself, so a permission request reports its result at once.
 */
@Composable
fun rememberNotificationPermissionRequest(onResult: () -> Unit): () -> Unit = onResult

suspend fun signupOnboardingEmail(email: String, language: String) {
    // Always throws IllegalStateException through error().
    error("Email signup is available on Android.")
}

fun openNotificationSettings() = Unit

fun notifyExportFinished() = Unit
