/*
 * Stores desktop settings and reports device info. Values live in a per-user Preferences node
 * opened lazily on first use, and readSetting returns null for unknown keys. The cache is reported
 * as unsupported, with zero bytes.
 */
package com.gardanor.app

import java.util.Locale
import java.util.prefs.Preferences

private val settingsPreferences: Preferences by lazy { Preferences.userRoot().node("com/gardanor/app") }

internal fun readSetting(key: String): String? = settingsPreferences.get(key, null)

internal fun writeSetting(key: String, value: String) {
    settingsPreferences.put(key, value)
}

internal fun installedAppVersion(): String =
    System.getProperty("jpackage.app-version") ?: "Development build"

internal fun deviceLanguageTag(): String = Locale.getDefault().toLanguageTag()

/**
 * Names the language in that language itself, so "fr" gives "français".
 */
internal fun nativeLanguageName(tag: String): String = Locale.forLanguageTag(tag).let { it.getDisplayName(it) }

internal fun clearSettingsCache(): Long = 0L

internal fun settingsCacheBytes(): Long = 0L

internal val settingsCacheSupported: Boolean = false
