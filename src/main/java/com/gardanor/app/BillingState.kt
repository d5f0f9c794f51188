/*
 * Immutable snapshot of billing state, covering account, subscription and credit-pack purchase
 * details; every field has a default, so a no-argument instance starts signed out, not Pro, idle
 * and with no plans.
 */
package com.gardanor.app

/**
 * Subscription plans and credit packs each have their own loading, error and notice fields, so one
 * can fail while the other still shows; being a data class, changes come from copy().
 */
data class BillingState(
    val provider: String = "Google Play",
    val accountRequired: Boolean = false,
    val signedIn: Boolean = false,
    val email: String? = null,
    val configured: Boolean = false,
    val statusKnown: Boolean = false,
    val isPro: Boolean = false,
    val loading: Boolean = false,
    val busy: Boolean = false,
    val plans: List<BillingPlan> = emptyList(),
    val error: String? = null,
    val notice: String? = null,
    val managementUrl: String? = null,
    val offeringId: String? = null,
    val preselectedPlan: PlanType? = null,
    val activePlan: PlanType? = null,
    val renewalDate: String? = null,
    val creditPacks: List<CreditPack> = emptyList(),
    val creditsLoading: Boolean = false,
    val creditCheckoutReady: Boolean = false,
    val creditsError: String? = null,
    val creditsNotice: String? = null,
    val creditPurchaseRevision: Int = 0,
)
