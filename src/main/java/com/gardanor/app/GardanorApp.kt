package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.rememberWindowState
import gardanor.composeapp.generated.resources.Res
import gardanor.composeapp.generated.resources.gardanor_icon
import org.jetbrains.compose.resources.painterResource

/** The app's window: the themed shell around the home screen and the editor. */
@Composable
fun GardanorApp(title: String, onCloseRequest: () -> Unit) {
    Window(
        onCloseRequest = onCloseRequest,
        title = title,
        icon = painterResource(Res.drawable.gardanor_icon),
        state = rememberWindowState(size = DpSize(1280.dp, 800.dp)),
    ) {
        AppServices(window, onCloseRequest)
        GardanorTheme { GardanorAppContent() }
    }
}

/** What the window shows, apart from the window itself, so it can be composed on its own. */
@Composable
fun GardanorAppContent() {
    Column(Modifier.fillMaxSize().background(BlitzColors.DetailBackground)) {
        Row(
            Modifier.fillMaxWidth().background(BlitzColors.SidebarBackground).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            GardanorLogo()
            Text(tr("Gardanor"), style = MaterialTheme.typography.titleMedium, color = BlitzColors.TextPrimary)
            Spacer(Modifier.weight(1f))
            AccountButton()
            SettingsButton()
        }
        // The home screen while no project is open; the editor for the open project.
        var openProjectId by remember { mutableStateOf<String?>(null) }
        Box(Modifier.fillMaxSize()) {
            val projectId = openProjectId
            if (projectId == null) HomeScreen(onOpen = { openProjectId = it })
            else EditorScreen(projectId = projectId, onBack = { openProjectId = null })
        }
    }
}
