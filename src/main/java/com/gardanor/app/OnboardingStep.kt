/*
 * Onboarding steps in order; back moves through them in reverse.
 */
package com.gardanor.app

enum class OnboardingStep { Welcome, Features, Notifications, Email, Paywall }
