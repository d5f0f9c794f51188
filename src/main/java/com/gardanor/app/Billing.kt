/*
 * Maps product ids to plan types, checks the Pro entitlement, computes savings and discount
 * percentages for plans, and fills String(format:) style placeholders.
 */
package com.gardanor.app

const val ProEntitlement = "Pro"

val AndroidCreditPacks: List<CreditPack> = listOf(
    CreditPack("com.honestcode.gardanor.starter20", "Starter", 20),
    CreditPack("com.honestcode.gardanor.standard100", "Standard", 100),
    CreditPack("com.honestcode.gardanor.pro300", "Pro", 300),
)

fun hasProEntitlement(activeEntitlements: Set<String>): Boolean = ProEntitlement in activeEntitlements

fun planTypeOfProduct(productId: String): PlanType? {
    val key = productId.lowercase()
    // Order matters: "lifetime" is tested first, so an id containing both "lifetime" and "monthly"
    // maps to Lifetime.
    return when {
        "lifetime" in key -> PlanType.Lifetime
        "year" in key || "annual" in key -> PlanType.Yearly
        "month" in key -> PlanType.Monthly
        "week" in key -> PlanType.Weekly
        else -> null
    }
}

/** Percentage saved per week by [plan] compared with paying the [weekly] price. */
fun savingsPercent(plan: BillingPlan, weekly: BillingPlan?): Int? {
    val weeklyPrice = weekly?.amount?.takeIf { it > 0 } ?: return null
    val weeksInPeriod = when (plan.type) {
        PlanType.Monthly -> 4.33
        PlanType.Yearly -> 52.14
        PlanType.Lifetime -> 104.28
        else -> return null
    }
    // For example, monthly 20 against weekly 7 gives 20/4.33≈4.62 per week, a saving of
    // 1−4.62/7≈0.34, so 34.
    val perWeek = plan.amount / weeksInPeriod
    val saving = 1 - perWeek / weeklyPrice
    // A plan costing more per week than the weekly price yields 0 rather than a negative value.
    return kotlin.math.round(saving * 100).toInt().coerceAtLeast(0)
}

/** Discount percent of the promotional price vs the regular price. */
fun discountPercent(promo: BillingPlan, regular: BillingPlan?): Int {
    val base = regular?.amount?.takeIf { it > 0 } ?: return 0
    // The result is not clamped, so a promo priced above the regular price gives a negative
    // percent.
    return kotlin.math.round((1 - promo.amount / base) * 100).toInt()
}

/** Minimal Foundation `String(format:)` subset used by the app strings. */
fun formatIos(template: String, vararg args: Any): String {
    var next = 0
    return "%%|%(?:(\\d+)\\$)?(?:lld|ld|d|@)".toRegex().replace(template) { match ->
        if (match.value == "%%") return@replace "%"
        // Positional %2$d reads argument index 1, unnumbered specifiers take arguments in order,
        // and a missing argument becomes an empty string.
        val index = match.groupValues[1].toIntOrNull()?.minus(1) ?: next++
        args.getOrNull(index)?.toString().orEmpty()
    }
}
