/*
 * Holds one snapshot of account UI state: the user, a busy flag and messages.
 */
package com.gardanor.app

import uniffi.gardanor.AccountRecord

data class AccountState(
    val user: AccountRecord? = null,
    val busy: Boolean = false,
    val error: String? = null,
    val notice: String? = null,
    val verificationEmail: String? = null,
)
