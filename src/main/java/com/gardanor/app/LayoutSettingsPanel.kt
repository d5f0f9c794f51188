package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.ZoomRampStyle

private fun rampName(style: ZoomRampStyle) = when (style) {
    ZoomRampStyle.ONE_SECOND -> tr("1 second")
    ZoomRampStyle.TWO_SECONDS -> tr("2 seconds")
    ZoomRampStyle.FULL_CLIP -> tr("Slow middle")
}

/**
 * The layout settings view for one layout item: where it runs on the timeline and, for a zoom,
 * how far it zooms, on which point and how it eases in and out. Each change is handed to [onSave]
 * (SaveLayoutAction) when made; [onDelete] (DeleteLayoutAction) removes the item.
 */
@Composable
fun LayoutSettingsPanel(
    layout: LayoutItemRecord,
    duration: Double,
    onSave: (LayoutItemRecord) -> Unit,
    onDelete: (LayoutItemRecord) -> Unit,
    onClose: () -> Unit,
) {
    val zoom = layout.kind == "zoom"
    Column(
        Modifier.fillMaxWidth().background(BlitzColors.DetailBackground).padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        PanelTitle(if (zoom) tr("Layout · Zoom") else layout.title, tr("Close layout editor"), onClose)
        Text(
            trf("Timeline range: %@", "${blockTime(layout.startTime)} – ${blockTime(layout.endTime)}"),
            color = BlitzColors.TextSecondary, fontSize = 13.sp,
        )
        val end = duration.coerceAtLeast(layout.endTime).toFloat()
        StyleSlider(tr("Start (seconds)"), layout.startTime.toFloat(), 0f..end) {
            if (it < layout.endTime) onSave(layout.copy(startTime = it.toDouble()))
        }
        StyleSlider(tr("End (seconds)"), layout.endTime.toFloat(), 0f..end) {
            if (it > layout.startTime) onSave(layout.copy(endTime = it.toDouble()))
        }
        if (zoom) {
            StyleSlider(trf("Zoom %@", "%.2f×".format(layout.zoomScale)), layout.zoomScale.toFloat(), 1f..3f) {
                onSave(layout.copy(zoomScale = it.toDouble()))
            }
            Text(tr("Focus point"), color = BlitzColors.TextPrimary)
            StyleSlider(tr("Horizontal position"), layout.focusX.toFloat(), 0f..1f) { onSave(layout.copy(focusX = it.toDouble())) }
            StyleSlider(tr("Vertical position"), layout.focusY.toFloat(), 0f..1f) { onSave(layout.copy(focusY = it.toDouble())) }
            StyleSwitch(tr("Smooth zoom in"), layout.smoothIn) { onSave(layout.copy(smoothIn = it)) }
            StyleSwitch(tr("Smooth zoom out"), layout.smoothOut) { onSave(layout.copy(smoothOut = it)) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ZoomRampStyle.entries.forEach { style ->
                    FilterChip(layout.rampStyle == style, { onSave(layout.copy(rampStyle = style)) }, { Text(rampName(style)) })
                }
            }
        }
        OutlinedButton(onClick = { onDelete(layout) }) { Text(tr("Delete"), color = Color(0xFFFF6B6B)) }
    }
}
