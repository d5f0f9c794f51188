package com.gardanor.app

/** What the paywall shows after a purchase or restore attempt. */
internal sealed interface PaywallAlert {
    /**
     * Failed and Info carry display text; Restored carries only the resulting pro status.
     */
    data class Failed(val message: String) : PaywallAlert
    data class Restored(val isPro: Boolean) : PaywallAlert
    data class Info(val message: String) : PaywallAlert
}
