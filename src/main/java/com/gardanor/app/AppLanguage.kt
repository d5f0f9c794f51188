/*
 * Holds the app language as Compose state, starting from the saved setting or device tag and
 * resolved against the available settings translations.
 */
package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal object AppLanguage {
    var code by mutableStateOf(
        resolveSettingsLanguage(
            readSetting("app_language") ?: deviceLanguageTag(),
            settingsTranslations.keys,
        ),
    )
        private set

    fun select(code: String) {
        writeSetting("app_language", code)
        this.code = code
    }
}
