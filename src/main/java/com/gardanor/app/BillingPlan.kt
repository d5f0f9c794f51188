/*
 * Immutable description of one purchasable plan; optional details default to null, and amount
 * defaults to zero.
 */
package com.gardanor.app

data class BillingPlan(
    val id: String,
    val title: String,
    val price: String,
    val terms: String,
    val creditLabel: String? = null,
    val type: PlanType? = null,
    val amount: Double = 0.0,
    val perWeek: String? = null,
    val trialDays: Int? = null,
)
