package com.gardanor.app

import kotlinx.coroutines.flow.StateFlow

/** Store-independent billing contract the paywall, settings and gates are written against. */
interface BillingController {
    val state: StateFlow<BillingState>

    fun refresh()

    fun restore()

    fun setEmail(email: String)

    fun clearMessage()

    /**
     * Defaults mean no export licensing: exports are always authorized and account actions do
     * nothing.
     */
    val requiresExportLicense: Boolean
        get() = false

    suspend fun authorizeExport(): Boolean = true

    fun signIn(email: String, password: String, register: Boolean) {}

    fun signOut() {}

    fun manage() {}

    fun loadCreditPacks() {}
}
