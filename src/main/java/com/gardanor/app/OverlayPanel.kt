/*
 * Builds the overlays side panel: a field and buttons that add text or image overlays, a list of
 * the current overlays that selects one on tap, and an editor for the selected overlay. The panel
 * holds no overlay state of its own. Every change leaves through the callbacks and comes back as
 * new overlays and selectedOverlay values. The editor keeps its field text in remembered state,
 * while opacity and overlay text changes go out on every edit. Times show as
 * minutes:seconds.tenths in the list and as seconds with two decimals in the editor.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import uniffi.gardanor.OverlayKind
import uniffi.gardanor.OverlayRecord

/**
 * The overlays side panel: add text at the playhead, add an image, list the overlays, and edit or
 * delete the selected one. Changes to the selected overlay go out through [onReplace] as they are
 * made; the host is keyed by the selection, so the remembered fields start from the overlay shown.
 */
@Composable
internal fun OverlayPanel(
    overlays: List<OverlayRecord>,
    selectedOverlay: OverlayRecord?,
    busy: Boolean,
    onAddText: (String) -> Unit,
    onAddImage: () -> Unit,
    onReplace: (OverlayRecord) -> Unit,
    onDelete: (String) -> Unit,
    onSelect: (String?) -> Unit,
    onClose: () -> Unit,
) {
    // Holds the text for the next overlay to add. It lives only in this panel and is independent
    // of the overlay list.
    var newText by remember { mutableStateOf("") }
    Column(
        Modifier.fillMaxSize().background(BlitzColors.SidebarBackground).verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr("Overlays"), color = BlitzColors.TextPrimary, fontSize = 17.sp, modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, contentDescription = tr("Close"), tint = BlitzColors.TextSecondary)
            }
        }
        OutlinedTextField(
            value = newText,
            onValueChange = { newText = it },
            label = { Text(tr("Text")) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().dismissibleInput(),
        )
        // Add Text is disabled while busy or while the field is blank, and it sends the trimmed
        // text, so "  Hi " is added as "Hi".
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The text is added at the playhead; the field clears so the next one starts empty.
            Button(
                onClick = { onAddText(newText.trim()); newText = "" },
                enabled = !busy && newText.isNotBlank(),
            ) { Text(tr("Add Text")) }
            // Add Image passes no data, so choosing the image is left to the host.
            OutlinedButton(onClick = onAddImage, enabled = !busy) { Text(tr("Add Image")) }
        }
        if (overlays.isEmpty()) {
            Text(tr("No overlays yet."), color = BlitzColors.TextTertiary, fontSize = 12.sp)
        }
        Column(Modifier.fillMaxWidth()) {
            // key(overlay.id) ties each row's composition to its overlay, so reordering or
            // removing overlays does not shift state between rows.
            for (overlay in overlays) key(overlay.id) {
                // Comparing by id keeps the row highlighted while the selected overlay's other
                // fields change.
                val selected = overlay.id == selectedOverlay?.id
                Row(
                    Modifier
                        .fillMaxWidth()
                        .background(if (selected) BlitzColors.RowSelected else BlitzColors.SidebarBackground)
                        // Tapping the selected row clears the selection.
                        .clickable { onSelect(if (selected) null else overlay.id) }
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Any kind other than TEXT gets the image icon.
                    Icon(
                        if (overlay.kind == OverlayKind.TEXT) Icons.Filled.TextFields else Icons.Filled.Image,
                        contentDescription = null,
                        tint = BlitzColors.TextSecondary,
                    )
                    Spacer(Modifier.width(8.dp))
                    Text(
                        overlayLabel(overlay),
                        color = BlitzColors.TextPrimary,
                        fontSize = 13.sp,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.weight(1f),
                    )
                    // Shows the overlay's time span. For example, 2.0 to 75.5 seconds reads
                    // 0:02.0–1:15.5.
                    Text(
                        "${overlayTime(overlay.startTime)}–${overlayTime(overlay.endTime)}",
                        color = BlitzColors.TextSecondary,
                        fontSize = 12.sp,
                    )
                }
            }
        }
        // The editor appears below the list only while an overlay is selected.
        if (selectedOverlay != null) {
            SelectedOverlayEditor(selectedOverlay, busy, onReplace, onDelete, onSelect)
        }
    }
}

/**
 * Edits one overlay. Text and opacity changes go out through onReplace as they are made, timing
 * goes out only when Apply Timing is pressed, and Delete and Done hand off to the host. The
 * remember calls have no keys, so they take their first values from the overlay shown when the
 * editor first composes.
 */
@Composable
private fun SelectedOverlayEditor(
    overlay: OverlayRecord,
    busy: Boolean,
    onReplace: (OverlayRecord) -> Unit,
    onDelete: (String) -> Unit,
    onSelect: (String?) -> Unit,
) {
    // The timing is edited as a draft and applied together, so a start past the old end is not
    // refused on the way.
    var draft by remember { mutableStateOf(OverlayDraft(overlay.id, overlay.startTime, overlay.endTime)) }
    // The fields keep whatever the user typed, even when it does not parse, while the draft keeps
    // the last value that did. For example, typing "1.5" and then "1.5x" leaves the draft at 1.5.
    var startText by remember { mutableStateOf(seconds(overlay.startTime)) }
    var endText by remember { mutableStateOf(seconds(overlay.endTime)) }
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (overlay.kind == OverlayKind.TEXT) {
            // Remembered inside the branch, so this state exists only for text overlays.
            var text by remember { mutableStateOf(overlay.text) }
            // A blank edit updates the field but not the overlay, so clearing the field leaves the
            // overlay with its last non-blank text.
            OutlinedTextField(
                value = text,
                onValueChange = {
                    text = it
                    if (it.isNotBlank()) onReplace(overlay.copy(text = it))
                },
                label = { Text(tr("Overlay text")) },
                modifier = Modifier.fillMaxWidth().dismissibleInput(),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = startText,
                onValueChange = { startText = it; it.toDoubleOrNull()?.let { v -> draft = draft.copy(start = v) } },
                label = { Text(tr("Start (s)")) },
                singleLine = true,
                modifier = Modifier.weight(1f).dismissibleInput(),
            )
            OutlinedTextField(
                value = endText,
                onValueChange = { endText = it; it.toDoubleOrNull()?.let { v -> draft = draft.copy(end = v) } },
                label = { Text(tr("End (s)")) },
                singleLine = true,
                modifier = Modifier.weight(1f).dismissibleInput(),
            )
        }
        // Enabled only for a valid span that differs from the current one. A start of 3.0 with an
        // end of 3.0 stays disabled, as does any negative start.
        TextButton(
            onClick = { onReplace(overlay.copy(startTime = draft.start, endTime = draft.end)) },
            enabled = draft.start >= 0.0 && draft.end > draft.start &&
                (draft.start != overlay.startTime || draft.end != overlay.endTime),
        ) { Text(tr("Apply Timing")) }
        Text(tr("Opacity"), color = BlitzColors.TextSecondary, fontSize = 12.sp)
        // Opacity runs from 0 to 1, and every slider move sends a replaced overlay, so the host
        // gets a stream of updates during one drag.
        Slider(
            value = overlay.opacity.toFloat(),
            onValueChange = { onReplace(overlay.copy(opacity = it.toDouble())) },
            valueRange = 0f..1f,
        )
        Text(
            tr("Drag the overlay on the preview to move it, or its corners to resize it."),
            color = BlitzColors.TextTertiary,
            fontSize = 11.sp,
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Delete is disabled while busy, like the add buttons. Done only clears the selection.
            OutlinedButton(onClick = { onDelete(overlay.id) }, enabled = !busy) { Text(tr("Delete")) }
            TextButton(onClick = { onSelect(null) }) { Text(tr("Done")) }
        }
    }
}

/** A text overlay shows its text; an image overlay has none. */
private fun overlayLabel(overlay: OverlayRecord): String =
    if (overlay.kind == OverlayKind.TEXT) overlay.text else tr("Image")

/** 83.25 seconds gives "1:23.2". */
private fun overlayTime(seconds: Double): String {
    // Works in whole tenths, truncated. For example, 83.25 s is 832 tenths, giving 1 minute, 83 %
    // 60 = 23 seconds and 2 tenths. Negative times read 0:00.0, and minutes never wrap into hours,
    // so 3725 s reads 62:05.0.
    val tenths = (seconds * 10).toLong().coerceAtLeast(0)
    return "${tenths / 600}:${String.format(Locale.ROOT, "%02d", tenths / 10 % 60)}.${tenths % 10}"
}

private fun seconds(value: Double): String = String.format(Locale.ROOT, "%.2f", value)
