/*
 * Decodes stored setting strings into AI editing preferences, judges whether leftover import files
 * or directories are over a day old and disposable, and maps a locale tag to a settings language.
 */
package com.gardanor.app

internal fun decodeAiEditingPreferences(retake: String?, brainrot: String?) = AiEditingPreferences(
    retakePolicy = RetakePreference.fromWire(retake),
    brainrotMode = brainrot == "true",
)

internal fun loadAiEditingPreferences() = decodeAiEditingPreferences(
    retake = readSetting("retake_policy"),
    brainrot = readSetting("brainrot_mode"),
)

fun isDisposableImport(name: String, modifiedAt: Long, now: Long): Boolean {
    // Files with a non-positive timestamp, or changed within the last 86,400,000 ms, are kept:
    // with now = 100,000,000, only modifiedAt below 13,600,000 can pass.
    if (modifiedAt <= 0 || modifiedAt >= now - 24 * 60 * 60 * 1000) return false
    return listOf("video_", "sound_", "overlay_", "background_").any(name::startsWith)
}

private val importDirectoryName = Regex(
    "(?:video|sound|overlay|background)-[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}",
)

fun isDisposableImportDirectory(name: String, modifiedAt: Long, now: Long) =
    modifiedAt > 0 &&
        modifiedAt < now - 24 * 60 * 60 * 1000 &&
        importDirectoryName.matches(name)

/** Maps a locale tag to one of the supported settings languages, falling back to English. */
fun resolveSettingsLanguage(tag: String, supported: Set<String>): String {
    val requested = tag.replace('_', '-')
    if (requested in supported) return requested
    // Chinese ignores supported: zh_TW becomes zh-Hant, zh-CN becomes zh-Hans, unless the exact
    // tag was already supported.
    if (requested.startsWith("zh", ignoreCase = true)) {
        val traditionalZh = requested.contains("Hant", ignoreCase = true) ||
            requested.endsWith("-TW") ||
            requested.endsWith("-HK")
        return if (traditionalZh) "zh-Hant" else "zh-Hans"
    }
    val base = requested.substringBefore('-')
    // Portuguese also ignores supported: pt-BR only when the tag contains -BR, otherwise pt-PT.
    if (base == "pt") {
        return if (requested.contains("-BR", ignoreCase = true)) "pt-BR" else "pt-PT"
    }
    if (base in supported) return base
    return "en"
}
