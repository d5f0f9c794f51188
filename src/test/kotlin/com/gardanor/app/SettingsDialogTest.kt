/*
 * Drives the settings dialog with the Compose UI test runner: it turns analytics consent on and
 * switches the app language, then checks both the shared setting and the relabelled dialog. The
 * fields capture the language and consent when the test instance is built, and restore writes them
 * back afterwards, because both settings outlive a single test.
 */
package com.gardanor.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals

@OptIn(ExperimentalTestApi::class)
class SettingsDialogTest {
    private val language = AppLanguage.code
    private val consent = analyticsConsent()

    @AfterTest
    fun restore() {
        AppLanguage.select(language)
        // Consent is restored as a plain Boolean, so anything other than true becomes false.
        setAnalyticsConsent(consent == true)
    }

    @Test
    fun theSettingsPagesSwitchConsentAndLanguage() = runComposeUiTest {
        AppLanguage.select("en")
        setAnalyticsConsent(false)
        setContent { GardanorTheme { SettingsDialog(onDismiss = {}) } }
        onNodeWithText("Share analytics").performClick()
        // Lets the click's state change settle before the consent is read back.
        waitForIdle()
        assertEquals(true, analyticsConsent())

        onNodeWithText("App Language").performClick()
        // The German entry is found by its native name, and the heading turning into "Sprache"
        // shows that the switch relabels the open dialog at once.
        onNodeWithText(nativeLanguageName("de")).performClick()
        onNodeWithText("Sprache").assertExists()
    }
}
