/*
 * Checks that tr translates into the selected language and returns unknown keys unchanged, then
 * restores the previous language after each test.
 */
package com.gardanor.app

import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

class AppTextTest {
    /**
     * Captured at construction so the AfterTest hook can select it again.
     */
    private val before = AppLanguage.code

    @AfterTest
    fun restore() = AppLanguage.select(before)

    @Test
    fun selectedLanguageTranslatesAndUnknownKeysStayAsTheyAre() {
        AppLanguage.select("de")
        assertEquals("Einstellungen", tr("Settings"))
        assertEquals("No such key here", tr("No such key here"))
        AppLanguage.select("en")
        assertEquals("Settings", tr("Settings"))
    }
}
