/*
 * Contract for app updates: whether updates are supported, an observable state, toggling automatic
 * updates and starting a check.
 */
package com.gardanor.app

import kotlinx.coroutines.flow.StateFlow

interface AppUpdateController {
    val supported: Boolean
    val state: StateFlow<AppUpdateState>
    fun setAutomatic(enabled: Boolean)
    fun check()
}
