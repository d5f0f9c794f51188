/*
 * Settings screens, each paired with a fixed English title.
 */
package com.gardanor.app

internal enum class SettingsPage(val title: String) {
    Main("Settings"), Retakes("Repeated takes"), Language("Language"), Support("Contact Me"), Changelog("What's New"), Subscription("Subscription")
}
