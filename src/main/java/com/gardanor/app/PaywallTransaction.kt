package com.gardanor.app

/** Which transaction is in flight. */
internal enum class PaywallTransaction { Purchase, Restore }
