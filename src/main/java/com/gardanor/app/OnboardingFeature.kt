/*
 * One onboarding feature page, given by an id, a key and a video name.
 */
package com.gardanor.app

data class OnboardingFeature(val id: String, val key: String, val video: String)
