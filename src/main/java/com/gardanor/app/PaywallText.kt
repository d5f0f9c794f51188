/*
 * Looks up paywall strings for one language and fills in format arguments.
 */
package com.gardanor.app

internal class PaywallText(private val language: String) {
    /**
     * Missing entries fall back to English, then to the key itself.
     */
    fun l(key: String): String = settingsTranslations[language]?.get(key)
        ?: settingsTranslations["en"]?.get(key)
        ?: key

    fun lf(key: String, vararg args: Any): String =
        formatIos(l(key), *args)
}
