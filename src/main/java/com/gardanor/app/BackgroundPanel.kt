/*
 * Each control either builds a copy of settings with one field changed and passes it to onApply,
 * or hands a path or draft to another callback. The panel keeps no state of its own, so it shows
 * whatever settings the caller composes it with. Every editing control is disabled while busy.
 * Subject size is previewed through onSubjectPlacementChange and committed once through
 * onSubjectPlacement.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.io.File
import java.util.Locale
import uniffi.gardanor.BackgroundSettingsRecord
import uniffi.gardanor.SubjectPlacementRecord

/**
 * The background side panel: turn background replacement on or off, pick a background video or
 * image, choose whether it applies to every clip or to chosen clips, and size or centre the
 * subject. Moving the subject is done on the preview.
 */
@Composable
internal fun BackgroundPanel(
    settings: BackgroundSettingsRecord,
    selectedVideoClipId: String?,
    busy: Boolean,
    subjectPlacement: SubjectPlacementRecord?,
    onImportVideo: (String) -> Unit,
    onShowError: (String) -> Unit,
    onSubjectPlacementChange: (SubjectPlacementRecord) -> Unit,
    onSubjectPlacement: () -> Unit,
    onApply: (BackgroundSettingsRecord) -> Unit,
    onClose: () -> Unit,
) {
    // A picked video path goes to onImportVideo, and picker errors go to onShowError.
    val pickVideo = rememberBackgroundVideoPicker(onPicked = onImportVideo, onError = onShowError)
    // Choosing an image also turns replacement on and keeps the clip list: settings with enabled
    // false become enabled true with the new image path.
    val pickImage = rememberImageFilePicker { path -> onApply(settings.copy(enabled = true, imagePath = path)) }
    Column(
        Modifier.fillMaxSize().background(BlitzColors.SidebarBackground).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Title row; the close button only calls onClose.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr("Background"), color = BlitzColors.TextPrimary, fontSize = 17.sp, modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = tr("Close"), tint = BlitzColors.TextSecondary)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr("Replace background"), color = BlitzColors.TextPrimary, fontSize = 14.sp, modifier = Modifier.weight(1f))
            // Toggling keeps the image and the clip list, so switching off and on again restores
            // the same background.
            Switch(
                checked = settings.enabled,
                onCheckedChange = { onApply(settings.copy(enabled = it)) },
                enabled = !busy,
            )
        }
        // Only the file name is shown: /media/sky.png shows sky.png.
        Text(
            settings.imagePath?.let { File(it).name } ?: tr("No background chosen"),
            color = BlitzColors.TextSecondary,
            fontSize = 12.sp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A video goes through its picker to onImportVideo, while an image picked here goes
            // straight to onApply.
            OutlinedButton(onClick = pickVideo, enabled = !busy) { Text(tr("Import Video")) }
            OutlinedButton(onClick = pickImage, enabled = !busy) { Text(tr("Image")) }
        }
        // Removal clears only the image; the enabled flag stays as it was.
        if (settings.imagePath != null) {
            TextButton(onClick = { onApply(settings.copy(imagePath = null)) }, enabled = !busy) {
                Text(tr("Remove Background"))
            }
        }
        // An empty clip list means every clip; a clip of its own narrows it to the chosen clips.
        Text(
            if (settings.clipIds.isEmpty()) tr("Applies to all clips")
            else trf("Applies to %d clip(s)", settings.clipIds.size),
            color = BlitzColors.TextSecondary,
            fontSize = 12.sp,
        )
        // The checkbox appears only when the caller found a video clip, either selected or under
        // the playhead.
        if (selectedVideoClipId != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Checking adds the clip id and unchecking removes it. Clip ids [a] with clip b
                // checked give [a, b]; unchecking b from [b] gives an empty list, which applies to
                // all clips again.
                Checkbox(
                    checked = selectedVideoClipId in settings.clipIds,
                    onCheckedChange = { on ->
                        val ids = if (on) settings.clipIds + selectedVideoClipId else settings.clipIds - selectedVideoClipId
                        onApply(settings.copy(clipIds = ids))
                    },
                    enabled = !busy,
                )
                Text(tr("Only this clip"), color = BlitzColors.TextPrimary, fontSize = 13.sp)
            }
        }
        // The size and centring controls need both replacement on and a known placement; otherwise
        // they are hidden.
        if (settings.enabled && subjectPlacement != null) {
            // Scale is shown as a whole percentage, so 1.5 gives 150%; the slider below spans 0.25
            // to 2, or 25% to 200%.
            Text(
                trf("Subject size %@", String.format(Locale.ROOT, "%.0f%%", subjectPlacement.scale * 100)),
                color = BlitzColors.TextSecondary,
                fontSize = 12.sp,
            )
            // The slider previews as it moves and saves once when released.
            Slider(
                value = subjectPlacement.scale.toFloat(),
                onValueChange = { onSubjectPlacementChange(subjectPlacement.copy(scale = it.toDouble())) },
                onValueChangeFinished = onSubjectPlacement,
                valueRange = 0.25f..2f,
                enabled = !busy,
            )
            // The change comes before the commit: onSubjectPlacement saves the draft the change
            // has just stored, with x and y at 0 and the scale kept.
            TextButton(
                onClick = {
                    onSubjectPlacementChange(subjectPlacement.copy(x = 0.0, y = 0.0))
                    onSubjectPlacement()
                },
                enabled = !busy,
            ) { Text(tr("Center Subject")) }
            // This text is only a hint; this panel has no drag handling.
            Text(
                tr("Drag the subject on the preview to move it."),
                color = BlitzColors.TextTertiary,
                fontSize = 11.sp,
            )
        }
    }
}
