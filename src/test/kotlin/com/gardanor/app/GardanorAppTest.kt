/*
 * Renders the app shell inside GardanorTheme and checks the home screen: the logo, the Projects
 * heading and, once the loading text is gone, the New project button. A second test presses Create
 * Project with nothing filled in and expects the name prompt.
 */
package com.gardanor.app

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.waitUntilDoesNotExist
import kotlin.test.Test

@OptIn(ExperimentalTestApi::class)
class GardanorAppTest {
    @Test
    fun theShellShowsTheHomeScreenInTheTheme() = runComposeUiTest {
        setContent { GardanorTheme { GardanorAppContent() } }
        onNodeWithContentDescription("Gardanor").assertExists()
        onNodeWithText("Projects").assertExists()
        // The New project check waits until loading has ended, up to 10 s.
        waitUntilDoesNotExist(hasText("Loading..."), 10_000)
        onNodeWithText("New project").assertExists()
    }

    @Test
    fun aNewProjectWithoutVideosIsRefusedWithItsMessage() = runComposeUiTest {
        setContent { GardanorTheme { GardanorAppContent() } }
        onNodeWithText("New project").performClick()
        onNodeWithText("Create Project").performClick()
        onNodeWithText("Enter a project name.").assertExists()
    }
}
