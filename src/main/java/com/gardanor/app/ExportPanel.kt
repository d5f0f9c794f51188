/*
 * Holds the export sheet's choices and turns them into the ExportOptions passed to onStart. The
 * choices live in remembered state. Each composition derives the output size from exportSize, then
 * the bitrate from the source bitrate, or a 1080p estimate, times the quality factor. The Mbps
 * shown therefore matches what the button sends. Each change also logs a product event. While
 * progress is non-null, progress and cancel replace the start button and update installation is
 * held off.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import uniffi.gardanor.ExportOptions

/** Short-side heights offered for export. */
private val exportResolutions = listOf(720 to "720p", 1080 to "1080p", 2160 to "4K")

/** Bitrate factors applied to the source video's bitrate. */
private val exportQualities = listOf(0.5 to "Smaller file", 1.0 to "Source", 2.0 to "High")

/**
 * Output size for a short side of [shortSide], keeping the canvas shape; both sides even, as the
 * encoder needs. A 1080x1920 canvas at 720 gives 720x1280.
 */
internal fun exportSize(canvasWidth: Int, canvasHeight: Int, shortSide: Int): Pair<Int, Int> {
    // The shorter canvas side maps to shortSide; the floor of 1 keeps an empty canvas from
    // dividing by zero.
    val scale = shortSide / minOf(canvasWidth, canvasHeight).coerceAtLeast(1).toDouble()
    // Halving, rounding, then doubling makes each side even and at least 2. Example: 1366x768 at
    // 720 scales by 0.9375 to 1280.625, half 640.3 rounds to 640, giving 1280x720.
    fun even(value: Int) = ((value * scale / 2).roundToInt() * 2).coerceAtLeast(2)
    return even(canvasWidth) to even(canvasHeight)
}

/**
 * The export sheet: size, frame rate, quality, audio and burned subtitles, the safe-zone guide for
 * portrait frames, then progress with cancel while an export runs. [onStart] gets the chosen
 * options; the licence check and the save dialog come after it.
 */
@Composable
internal fun ExportPanel(
    canvasWidth: Int,
    canvasHeight: Int,
    frameRate: Double,
    sourceVideoBitrate: UInt,
    subtitlesEnabled: Boolean,
    progress: Float?,
    onCancel: () -> Unit,
    onClose: () -> Unit,
    onStart: (ExportOptions) -> Unit,
    showSafeZones: Boolean,
    onSafeZonesChange: (Boolean) -> Unit,
    proFeaturesLocked: Boolean,
    billing: BillingController?,
) {
    // Null means no export runs; any value, even 0, counts as running.
    val exporting = progress != null
    var shortSide by remember { mutableStateOf(1080) }
    // The project's rate rounded, so 29.97 gives 30; a zero or negative rate falls back to 30.
    var fps by remember { mutableStateOf(frameRate.takeIf { it > 0 }?.roundToInt() ?: 30) }
    // The project's own rate is offered beside the usual ones.
    val frameRates = remember(frameRate) { (listOf(24, 25, 30, 60) + fps).distinct().sorted() }
    var quality by remember { mutableStateOf(1.0) }
    var includeAudio by remember { mutableStateOf(true) }
    var burnSubtitles by remember { mutableStateOf(true) }
    // An app update must not install while a file is being written.
    PreventUpdateInstallationWhile { exporting }
    // Logged once each time the sheet opens.
    LaunchedEffect(Unit) { trackProductEvent(ProductEvent.EXPORT_MODAL_OPENED) }
    val (width, height) = exportSize(canvasWidth, canvasHeight, shortSide)
    // Without a known source bitrate, 8 Mbps at 1080p, scaled by the pixel count.
    val baseBitrate = sourceVideoBitrate.takeIf { it > 0u }?.toDouble()
        ?: (8_000_000.0 * width * height / (1920.0 * 1080.0))
    // Example: no source bitrate at 720x1280 gives 8 Mbps × 921600 / 2073600 ≈ 3.56 Mbps, halved
    // to about 1.78 Mbps for the smaller file; the result is clamped to 0.5 to 100 Mbps before
    // becoming a UInt.
    val bitrate = (baseBitrate * quality).coerceIn(500_000.0, 100_000_000.0).toUInt()

    Column(
        Modifier.fillMaxSize().background(BlitzColors.SidebarBackground)
            .verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr("Export"), color = BlitzColors.TextPrimary, fontSize = 17.sp, modifier = Modifier.weight(1f))
            TextButton(onClick = onClose, enabled = !exporting) { Text(tr("Close")) }
        }
        ExportChoiceRow(tr("Resolution"), exportResolutions, shortSide) {
            shortSide = it
            trackProductEvent(ProductEvent.EXPORT_RESOLUTION_CHANGED, mapOf("resolution" to it))
        }
        Text("${width}x${height}", color = BlitzColors.TextTertiary, fontSize = 11.sp)
        ExportChoiceRow(tr("Frame rate"), frameRates.map { it to "$it fps" }, fps) {
            fps = it
            trackProductEvent(ProductEvent.EXPORT_SETTINGS_CHANGED, mapOf("frame_rate" to it))
        }
        ExportChoiceRow(tr("Quality"), exportQualities, quality) {
            quality = it
            // The event carries the unclamped product of base and factor, which can differ from
            // the clamped figure shown below.
            trackProductEvent(ProductEvent.EXPORT_QUALITY_CHANGED, mapOf("bitrate" to (baseBitrate * it).toLong()))
        }
        // Shows the clamped bitrate the button will send, with one decimal.
        Text(trf("About %1\$@ Mbps", "%.1f".format(bitrate.toDouble() / 1_000_000)), color = BlitzColors.TextTertiary, fontSize = 11.sp)
        ExportSwitchRow(tr("Include audio"), includeAudio, !exporting) {
            includeAudio = it
            trackProductEvent(ProductEvent.EXPORT_SETTINGS_CHANGED, mapOf("include_audio" to it))
        }
        if (subtitlesEnabled) {
            ExportSwitchRow(tr("Burn in subtitles"), burnSubtitles, !exporting) {
                burnSubtitles = it
                trackProductEvent(ProductEvent.EXPORT_SETTINGS_CHANGED, mapOf("burn_subtitles" to it))
            }
        }
        // The guide only fits portrait frames (see safeZonePreviewVisible).
        if (canvasHeight > canvasWidth) {
            // Square and landscape canvases get no safe-zone switch.
            ExportSwitchRow(tr("Show social media safe zones"), showSafeZones, !exporting, onSafeZonesChange)
        }
        if (proFeaturesLocked) {
            Text(tr("Exporting needs an active licence."), color = BlitzColors.TextSecondary, fontSize = 12.sp)
            // With a billing controller, shows the signed-in email and a refresh button that waits
            // while state.busy is set.
            if (billing != null) {
                val state by billing.state.collectAsState()
                state.email?.let { Text(trf("Signed in as %1\$@", it), color = BlitzColors.TextTertiary, fontSize = 11.sp) }
                OutlinedButton(onClick = { billing.refresh() }, enabled = !state.busy) { Text(tr("Check subscription"), color = BlitzColors.TextPrimary) }
            }
        }
        Spacer(Modifier.padding(4.dp))
        // Clamped to 0 to 1 for both the bar and the percent: 0.456 shows 46%.
        if (progress != null) {
            LinearProgressIndicator(
                progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth(),
                color = BlitzColors.Accent, trackColor = BlitzColors.FieldBackground,
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${(progress.coerceIn(0f, 1f) * 100).roundToInt()}%", color = BlitzColors.TextSecondary, modifier = Modifier.weight(1f))
                OutlinedButton(onClick = onCancel) { Text(tr("Cancel"), color = BlitzColors.TextPrimary) }
            }
        } else {
            // Burning needs both the project's subtitles and the switch, so when the switch is
            // hidden nothing is burned.
            Button(
                onClick = {
                    val options = ExportOptions(width.toUInt(), height.toUInt(), fps.toDouble(), bitrate, includeAudio, subtitlesEnabled && burnSubtitles)
                    trackProductEvent(ProductEvent.EXPORT_STARTED, mapOf("width" to width, "height" to height, "frame_rate" to fps))
                    onStart(options)
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(tr("Export video")) }
        }
    }
}

/** A label over the choices, shown as a segmented row. */
@Composable
private fun <T> ExportChoiceRow(label: String, choices: List<Pair<T, String>>, selected: T, onPick: (T) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, color = BlitzColors.TextSecondary, fontSize = 12.sp)
        // Matches the selection by equals, passing -1 as is when the value is not listed; a pick
        // maps the segment index back to its value.
        SegmentedRow(choices.map { it.second }, choices.indexOfFirst { it.first == selected }) { onPick(choices[it].first) }
    }
}

@Composable
private fun ExportSwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = BlitzColors.TextPrimary, fontSize = 13.sp, modifier = Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange, enabled = enabled)
    }
}
