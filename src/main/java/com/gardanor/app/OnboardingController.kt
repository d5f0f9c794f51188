/*
 * Holds onboarding progress as Compose state and saves each change through the injected read and
 * write functions. All three properties load from storage when the controller is built, and goTo
 * and feature write to storage before they update state. Analytics events fire when a step is
 * left, on every back tap, and on the first completion.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class OnboardingController(
    private val read: (String) -> String? = ::readSetting,
    private val write: (String, String) -> Unit = ::writeSetting,
    private val now: () -> Long = ::currentEpochSeconds,
) {
    var complete by mutableStateOf(read("has_completed_onboarding_v1") == "true")
        private set
    var step by mutableStateOf(onboardingStepFromStored(read("onboarding_step_v1")))
        private set
    /**
     * Missing or non-numeric values become 0 and out-of-range ones are clamped, so "9" becomes 6
     * with seven features.
     */
    var featureIndex by mutableStateOf(
        read("onboarding_feature_index_v1")?.toIntOrNull()?.coerceIn(onboardingFeatures.indices) ?: 0,
    )
        private set

    fun goTo(value: OnboardingStep) {
        // Logs the step being left, and only when it actually changes; the write happens either
        // way.
        if (value != step) {
            trackProductEvent(
                ProductEvent.ONBOARDING_STEP_CONTINUED,
                mapOf("step" to step.name.lowercase(), "step_index" to step.ordinal),
            )
        }
        write("onboarding_step_v1", value.name)
        step = value
    }

    fun feature(value: Int) {
        val next = value.coerceIn(onboardingFeatures.indices)
        write("onboarding_feature_index_v1", next.toString())
        featureIndex = next
    }

    fun finish() {
        // Only the first completion is tracked, but the completion timestamp is rewritten on every
        // call.
        if (!complete) {
            trackProductEvent(ProductEvent.ONBOARDING_COMPLETED)
        }
        write("onboarding_completion_date_v1", now().toString())
        write("has_completed_onboarding_v1", "true")
        complete = true
    }

    fun reset() {
        write("has_completed_onboarding_v1", "false")
        write("onboarding_completion_date_v1", "")
        write("onboarding_marketing_email_v1", "")
        write("feature_preferences_v1", "")
        feature(0)
        // This runs through goTo, so resetting from a later step also logs a continued event.
        goTo(OnboardingStep.Welcome)
        complete = false
    }

    fun back() {
        trackProductEvent(
            ProductEvent.ONBOARDING_STEP_BACK_TAPPED,
            mapOf("step" to step.name.lowercase(), "step_index" to step.ordinal),
        )
        when (step) {
            OnboardingStep.Welcome -> Unit
            // On Features, back walks through the feature pages before it returns to Welcome.
            OnboardingStep.Features -> if (featureIndex > 0) feature(featureIndex - 1) else goTo(OnboardingStep.Welcome)
            OnboardingStep.Notifications -> goTo(OnboardingStep.Features)
            OnboardingStep.Email -> goTo(OnboardingStep.Notifications)
            OnboardingStep.Paywall -> goTo(OnboardingStep.Email)
        }
    }
}
