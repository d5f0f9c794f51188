package com.gardanor.app

/** Looks up a translation for the current language, falling back to English and then to the key itself. */
fun tr(key: String): String =
    settingsTranslations[AppLanguage.code]?.get(key) ?: settingsTranslations["en"]?.get(key) ?: key

/** Translates [key] and fills its `String(format:)` style placeholders with [args]. */
fun trf(key: String, vararg args: Any): String = formatIos(tr(key), *args)
