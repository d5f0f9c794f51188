package com.gardanor.app

/** Billing cadence of a subscription. */
enum class PlanType {
    Weekly,
    Monthly,
    Yearly,
    Lifetime;

    /**
     * Matching ignores surrounding spaces and case, so " Annual " gives Yearly; other text gives
     * null.
     */
    companion object {
        /** Parses a plan name ("weekly" | "monthly" | "yearly" / "annual" |
         *  "lifetime"). Null when absent or unknown. */
        fun fromConfig(value: String?): PlanType? = when (value?.trim()?.lowercase()) {
            "weekly" -> Weekly
            "monthly" -> Monthly
            "yearly", "annual" -> Yearly
            "lifetime" -> Lifetime
            else -> null
        }
    }
}
