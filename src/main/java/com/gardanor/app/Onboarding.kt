/*
 * Shared onboarding data: the ordered feature pages, parsing of a stored step name, the
 * composition local that provides the controller, and signup email validation.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier

val onboardingFeatures = listOf(
    OnboardingFeature("aiSilenceRemoval", "AIRemoval", "onboarding_ai_silence"),
    OnboardingFeature("subtitles", "Subtitles", "onboarding_subtitles"),
    OnboardingFeature("aiChatEditing", "AIChatEditing", "onboarding_ai_chat_editing"),
    OnboardingFeature("transcriptionEditing", "TranscriptionEdit", "onboarding_transcription"),
    OnboardingFeature("soundEffects", "SoundEffects", "onboarding_sound_effects"),
    OnboardingFeature("trimSplitCut", "TrimSplitCut", "onboarding_trim_split"),
    OnboardingFeature("tts", "TTS", "onboarding_tts"),
)

/**
 * Matches the enum name exactly, with case mattering; null or unknown values fall back to Welcome.
 */
fun onboardingStepFromStored(value: String?): OnboardingStep =
    OnboardingStep.entries.firstOrNull { it.name == value } ?: OnboardingStep.Welcome

val LocalOnboarding = staticCompositionLocalOf<OnboardingController?> { null }

fun isValidSignupEmail(value: String): Boolean =
    value.trim().length <= 254 && Regex("^[^\\s@]+@[^\\s@]+\\.[^\\s@]+$").matches(value.trim())
