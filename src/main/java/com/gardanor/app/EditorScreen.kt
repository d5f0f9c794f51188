package com.gardanor.app

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.loadTimeline

/** Placeholder until the editor screen lands (the editor issue replaces this file): the timeline summary. */
@Composable
fun EditorScreen(projectId: String, onBack: () -> Unit) {
    val timeline by produceState<Result<TimelineSnapshot>?>(null, projectId) {
        value = runCatching { withContext(Dispatchers.IO) { loadTimeline(defaultProjectsRoot(), projectId) } }
    }
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text(tr("‹ Projects")) }
        timeline?.onSuccess { snapshot ->
            Text(snapshot.name, style = MaterialTheme.typography.headlineMedium, color = BlitzColors.TextPrimary)
            Text(trf("Duration · %@", durationText(snapshot.duration)), color = BlitzColors.TextSecondary)
            snapshot.tracks.forEach { track ->
                Text("${track.kind}: ${track.clips.size} " + tr("clips"), color = BlitzColors.TextSecondary)
            }
        }?.onFailure { Text(it.message.orEmpty(), color = MaterialTheme.colorScheme.error) }
    }
}
