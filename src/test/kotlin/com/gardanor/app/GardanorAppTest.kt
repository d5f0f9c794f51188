package com.gardanor.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.runComposeUiTest
import kotlin.test.Test

@OptIn(ExperimentalTestApi::class)
class GardanorAppTest {
    @Test
    fun theShellShowsTheLogoInTheTheme() = runComposeUiTest {
        setContent { GardanorTheme { GardanorAppContent() } }
        onNodeWithContentDescription("Gardanor").assertExists()
    }
}
