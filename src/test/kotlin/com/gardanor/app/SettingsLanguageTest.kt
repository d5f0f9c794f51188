/*
 * Checks how resolveSettingsLanguage maps system locale tags onto the languages that have settings
 * tables, and that PaywallText falls back to English text for an unknown tag.
 */
package com.gardanor.app

import kotlin.test.Test
import kotlin.test.assertEquals

class SettingsLanguageTest {
    private val supported = settingsTranslations.keys

    @Test
    fun anUnknownLanguageTagFallsBackToEnglish() {
        assertEquals("en", resolveSettingsLanguage("xx-YY", supported))
        assertEquals("Settings", PaywallText("xx").l("Settings"))
    }

    @Test
    fun regionalAndScriptTagsFallBackToTheirLanguage() {
        assertEquals("de", resolveSettingsLanguage("de_AT", supported))
        // The tag "de_AT" uses an underscore, and "zh-HK" maps to the traditional script table; a
        // bare "pt" maps to "pt-PT".
        assertEquals("zh-Hant", resolveSettingsLanguage("zh-HK", supported))
        assertEquals("pt-PT", resolveSettingsLanguage("pt", supported))
    }
}
