/*
 * Three states for notification permission: granted, denied, or not yet decided.
 */
package com.gardanor.app

enum class NotificationAccess {
    Granted,
    Denied,
    Undetermined
}
