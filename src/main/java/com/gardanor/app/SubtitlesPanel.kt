/*
 * Builds the subtitles side panel: a transcribe prompt when no transcript exists, otherwise an
 * on/off switch and two tabs for styling captions. Every control edits the immutable
 * SubtitleStyleRecord by copy and hands the result to a callback. The panel keeps no style of its
 * own, only the open tab and transient drag or menu state. Template, font family and weight lists
 * load off the main thread through produceState, start empty and stay empty if loading throws.
 * CaptionSample renders any style as a live preview for both the template cards and the custom
 * editor.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import uniffi.gardanor.CaptionAnimation
import uniffi.gardanor.CaptionPosition
import uniffi.gardanor.CaptionTemplateRecord
import uniffi.gardanor.CaptionWordAnimation
import uniffi.gardanor.FontFamilyRecord
import uniffi.gardanor.FontWeightRecord
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.captionFontFamilies
import uniffi.gardanor.captionFontWeights
import uniffi.gardanor.captionTemplates

/**
 * Swatches offered by ColourRow, as #RRGGBB strings matched against the style's colour without
 * regard to case.
 */
private val captionColours = listOf("#FFFFFF", "#FFE14D", "#4DFF88", "#4DC3FF", "#FF5C8A", "#000000")

/** "#RRGGBB" or "#AARRGGBB"; white when unreadable. */
private fun hexColor(hex: String): Color {
    val digits = hex.removePrefix("#")
    // Digits that do not parse as hexadecimal give white instead of throwing.
    val value = digits.toLongOrNull(16) ?: return Color.White
    // Six digits get a fully opaque alpha byte OR'd on, so "FF8800" becomes 0xFFFF8800; any other
    // length is passed to Color as parsed, so eight digits carry their own alpha.
    return if (digits.length == 6) Color(0xFF000000 or value) else Color(value)
}

/** [text] drawn as the style would draw a caption (font, colour, case, stroke, shadow, box). */
@Composable
private fun CaptionSample(style: SubtitleStyleRecord, text: String, scale: Float = 0.5f) {
    // The font family lookup is remembered per family, weight and italic flag, so it reruns only
    // when one of those changes.
    val family = remember(style.fontFamily, style.fontWeight, style.isItalic) {
        CaptionFonts.family(style.fontFamily, style.fontWeight, style.isItalic)
    }
    // Font size, letter spacing, corner radius and stroke width are multiplied by scale, so the
    // sample is a shrunken caption: the default 0.5 halves them and template cards use 0.4. Shadow
    // offset and radius are not scaled.
    val base = TextStyle(
        fontFamily = family,
        fontWeight = composeWeight(style.fontWeight),
        fontStyle = if (style.isItalic) FontStyle.Italic else FontStyle.Normal,
        fontSize = (style.fontSize * scale).sp,
        letterSpacing = (style.letterSpacing * scale).sp,
        textAlign = TextAlign.Center,
        shadow = if (style.shadowEnabled) {
            // The shadow colour keeps its hue, but its alpha is replaced by shadowOpacity.
            Shadow(
                hexColor(style.shadowColorHex).copy(alpha = style.shadowOpacity.toFloat()),
                Offset(style.shadowOffsetX.toFloat(), style.shadowOffsetY.toFloat()),
                style.shadowRadius.toFloat(),
            )
        } else null,
    )
    // Uppercasing is applied to the displayed string, not through the font.
    val shown = if (style.isUppercase) text.uppercase() else text
    val box = if (style.boxEnabled) {
        Modifier.background(
            hexColor(style.boxColorHex).copy(alpha = style.boxOpacity.toFloat()),
            RoundedCornerShape((style.cornerRadius * scale).dp),
        )
    } else Modifier
    // Padding sits inside the background, so the box extends 10 dp past the text on each side and
    // 4 dp above and below.
    Box(box.padding(horizontal = 10.dp, vertical = 4.dp), contentAlignment = Alignment.Center) {
        // The outline is a separate stroked Text drawn first in the same Box. A stroke is centred
        // on the glyph edge and the fill covers its inner half, so doubling the width leaves about
        // strokeWidth × scale showing: width 3 at scale 0.5 draws a 3 px stroke with 1.5 px
        // outside.
        if (style.strokeEnabled && style.strokeWidth > 0) {
            // The stroke layer drops the shadow, so only the fill layer casts one.
            Text(
                shown,
                style = base.copy(
                    color = hexColor(style.strokeColorHex),
                    drawStyle = Stroke(width = (style.strokeWidth * 2 * scale).toFloat()),
                    shadow = null,
                ),
            )
        }
        // The fill layer is drawn last, so it sits on top of the outline.
        Text(shown, style = base.copy(color = hexColor(style.fontColorHex)))
    }
}

/** A labelled slider that writes its value when the drag ends. */
@Composable
internal fun StyleSlider(label: String, value: Float, range: ClosedFloatingPointRange<Float>, steps: Int = 0, onCommit: (Float) -> Unit) {
    // dragged is keyed on value, so it resets whenever the committed value changes from outside.
    // During a drag only this local copy moves, and onCommit fires once when the gesture ends.
    var dragged by remember(value) { mutableFloatStateOf(value) }
    Column {
        Row {
            Text(label, color = BlitzColors.TextSecondary, fontSize = 13.sp)
            Spacer(Modifier.weight(1f))
            // Decimal places follow the slider: stepped ones show whole numbers, ranges ending
            // above 10 show one decimal, and the rest show two. Size (16–120) reads 48.0, while
            // Opacity (0–1) and Width (0–10) read 0.75.
            Text("%.${if (steps > 0) 0 else if (range.endInclusive > 10f) 1 else 2}f".format(dragged), fontSize = 13.sp)
        }
        // steps counts the stops between the two ends, so 1..8 with 6 steps lands only on whole
        // numbers.
        Slider(value = dragged, onValueChange = { dragged = it }, valueRange = range, steps = steps, onValueChangeFinished = { onCommit(dragged) })
    }
}

/**
 * A labelled switch pushed to the row's far end. Unlike StyleSlider, it reports every toggle to
 * onChange straight away.
 */
@Composable
internal fun StyleSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = BlitzColors.TextPrimary)
        Spacer(Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = onChange)
    }
}

/**
 * A row of tappable colour circles. The one matching selected gets the accent border, and tapping
 * any circle, even the selected one, sends its string to onPick.
 */
@Composable
private fun ColourRow(selected: String, onPick: (String) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        captionColours.forEach { hex ->
            val border = if (hex.equals(selected, ignoreCase = true)) BlitzColors.Accent else BlitzColors.CardBorder
            Box(
                Modifier.size(24.dp).background(hexColor(hex), CircleShape).border(2.dp, border, CircleShape)
                    .clickable { onPick(hex) },
            )
        }
    }
}

/** A labelled drop-down of [options]. */
@Composable
private fun <T> StylePicker(label: String, current: T, options: List<T>, name: (T) -> String, onPick: (T) -> Unit) {
    // open is remembered per picker, so each drop-down opens and closes on its own.
    var open by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(label, color = BlitzColors.TextSecondary, fontSize = 13.sp)
        Spacer(Modifier.weight(1f))
        Box {
            TextButton(onClick = { open = true }) { Text(name(current)) }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                // Picking the option already current only closes the menu, so no unchanged style
                // is sent.
                options.forEach { option ->
                    DropdownMenuItem(text = { Text(name(option)) }, onClick = {
                        open = false
                        if (option != current) onPick(option)
                    })
                }
            }
        }
    }
}

/**
 * Turns an enum constant name into a translated label, so a name such as FADE_IN becomes "Fade In"
 * before tr.
 */
private fun enumName(name: String) = tr(name.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) })

/**
 * The subtitles side panel. Without a transcript it offers to transcribe; with one it turns
 * subtitles on or off and styles them, from a template (Templates tab: [onTemplatePick] gets the
 * template id and the session works out the style) or control by control (Custom tab: [onChange]
 * gets the changed style).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SubtitlesPanel(
    style: SubtitleStyleRecord?,
    subtitlesEnabled: Boolean,
    hasTranscript: Boolean,
    transcribing: Boolean,
    onChange: (SubtitleStyleRecord) -> Unit,
    onTemplatePick: (String) -> Unit,
    onSubtitlesEnabledChange: (Boolean) -> Unit,
    onTranscribe: () -> Unit,
    onHideSubtitles: () -> Unit,
    language: String?,
    onLanguageChange: (String?) -> Unit,
) {
    // The tab choice lives only while the panel is composed and starts at Templates each time it
    // enters composition.
    var tab by remember { mutableStateOf(SubtitleTab.Templates) }
    Column(
        Modifier.fillMaxSize().background(BlitzColors.DetailBackground).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        PanelTitle(tr("Subtitles"), tr("Close panel"), onHideSubtitles)
        // Without a transcript only the prompt is shown: return@Column ends the column's content
        // early, skipping the switch, tabs and editors.
        if (!hasTranscript) {
            Text(
                tr("Transcribe this project to add subtitles — the word timings are what the templates, karaoke and word grouping are built on. Audio from the edited video timeline is uploaded to Gardanor's transcription service. Internet access is required."),
                color = BlitzColors.TextSecondary,
            )
            // The language picker and button are disabled while a transcription runs, so a second
            // one cannot be started from here.
            TranscriptionLanguagePicker(language, onLanguageChange, enabled = !transcribing)
            Button(onClick = onTranscribe, enabled = !transcribing) {
                Text(if (transcribing) tr("Transcribing…") else tr("Generate Subtitles"))
            }
            if (transcribing) LinearProgressIndicator(Modifier.fillMaxWidth())
            return@Column
        }
        StyleSwitch(tr("Subtitles"), subtitlesEnabled, onSubtitlesEnabledChange)
        TabRow(selectedTabIndex = tab.ordinal, containerColor = BlitzColors.DetailBackground) {
            SubtitleTab.entries.forEach {
                Tab(selected = tab == it, onClick = { tab = it }, text = { Text(tr(it.label)) })
            }
        }
        // With a transcript but a null style, the switch and tabs still show and a progress bar
        // takes the editor's place.
        if (style == null) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
            return@Column
        }
        // weight(1f) gives the scrolling editor whatever height is left after the title, switch
        // and tabs, so long style lists scroll inside the panel.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            when (tab) {
                SubtitleTab.Templates -> TemplateList(style, onTemplatePick)
                SubtitleTab.Custom -> CustomStyle(style, onChange)
            }
        }
    }
}

/**
 * Shows each template as a card that renders its own style on its sample text. The card whose id
 * equals style.appliedTemplateId gets the accent outline, and tapping any card sends its id to
 * onPick.
 */
@Composable
private fun TemplateList(style: SubtitleStyleRecord, onPick: (String) -> Unit) {
    // Loaded once per composition on Dispatchers.Default; the list is empty until then.
    val templates by produceState(emptyList<CaptionTemplateRecord>()) {
        value = withContext(Dispatchers.Default) { runCatching { captionTemplates() }.getOrDefault(emptyList()) }
    }
    Text(tr("Pick a look. It keeps where you put the captions and how wide they are."), color = BlitzColors.TextSecondary, fontSize = 13.sp)
    templates.forEach { template ->
        val chosen = style.appliedTemplateId == template.id
        Column(
            Modifier.fillMaxWidth()
                .background(BlitzColors.ChromeBackground, RoundedCornerShape(10.dp))
                .border(2.dp, if (chosen) BlitzColors.Accent else BlitzColors.Divider, RoundedCornerShape(10.dp))
                .clickable { onPick(template.id) }
                .padding(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(template.displayName, color = BlitzColors.TextSecondary, fontSize = 12.sp, modifier = Modifier.align(Alignment.Start))
            CaptionSample(template.style, template.sampleText, 0.4f)
        }
    }
}

/**
 * Edits the style one field at a time: each control copies style with a single change and passes
 * it to onChange. The karaoke colour, box opacity and stroke width controls appear only while
 * their switch is on.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun CustomStyle(style: SubtitleStyleRecord, onChange: (SubtitleStyleRecord) -> Unit) {
    val families by produceState(emptyList<FontFamilyRecord>()) {
        value = withContext(Dispatchers.Default) { runCatching { captionFontFamilies() }.getOrDefault(emptyList()) }
    }
    // Maps weight ids to display names; an id without a name shows as the id itself in the Weight
    // picker.
    val weightNames by produceState(emptyMap<String, String>()) {
        value = withContext(Dispatchers.Default) {
            runCatching { captionFontWeights() }.getOrDefault(emptyList<FontWeightRecord>()).associate { it.id to it.displayName }
        }
    }
    Box(
        Modifier.fillMaxWidth().background(Color(0xFF3A3F47), RoundedCornerShape(10.dp)).padding(12.dp),
        contentAlignment = Alignment.Center,
    ) { CaptionSample(style, tr("Subtitles")) }
    // family is null until families load, or when the style's family is not listed; the Weight
    // picker then offers only the current weight.
    val family = families.firstOrNull { it.id == style.fontFamily }
    // Before families load, the Font picker offers just the current id, so it still shows a value.
    StylePicker(tr("Font"), style.fontFamily, families.map { it.id }.ifEmpty { listOf(style.fontFamily) },
        { id -> families.firstOrNull { it.id == id }?.displayName ?: id }) { id ->
        val weights = families.first { it.id == id }.weights
        onChange(style.copy(fontFamily = id, fontWeight = style.fontWeight.takeIf { it in weights } ?: weights.pickPreview()))
    }
    StylePicker(tr("Weight"), style.fontWeight, family?.weights ?: listOf(style.fontWeight), { weightNames[it] ?: it }) {
        onChange(style.copy(fontWeight = it))
    }
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(style.isItalic, { onChange(style.copy(isItalic = !style.isItalic)) }, { Text(tr("Italic")) })
        FilterChip(style.isUppercase, { onChange(style.copy(isUppercase = !style.isUppercase)) }, { Text("AA") })
    }
    StyleSlider(tr("Size"), style.fontSize.toFloat(), 16f..120f) { onChange(style.copy(fontSize = it.toDouble())) }
    Text(tr("Colour"), color = BlitzColors.TextSecondary, fontSize = 13.sp)
    ColourRow(style.fontColorHex) { onChange(style.copy(fontColorHex = it)) }
    // Choosing a position clears positionX and positionY, dropping any custom coordinates.
    StylePicker(tr("Position"), style.position, CaptionPosition.entries, { enumName(it.name) }) {
        onChange(style.copy(position = it, positionX = null, positionY = null))
    }
    // Custom coordinates are fractions shown as percentages, with 0.5 assumed when one is missing:
    // positionX 0.25 reads "25% across".
    if (style.position == CaptionPosition.CUSTOM) {
        Text(
            trf("Custom position (%1\$@ across, %2\$@ down) — pick a preset to reset it.",
                "%.0f%%".format((style.positionX ?: 0.5) * 100), "%.0f%%".format((style.positionY ?: 0.5) * 100)),
            color = BlitzColors.TextTertiary, fontSize = 12.sp,
        )
    }
    // An unset wordsPerGroup shows as 3. toInt only truncates whole numbers here, because 6 steps
    // keep the slider on 1 to 8.
    StyleSlider(tr("Words Per Line"), (style.wordsPerGroup ?: 3u).toFloat(), 1f..8f, steps = 6) {
        onChange(style.copy(wordsPerGroup = it.toInt().toUInt()))
    }
    StyleSwitch(tr("Karaoke"), style.enableKaraoke) { onChange(style.copy(enableKaraoke = it)) }
    if (style.enableKaraoke) {
        Text(tr("Highlight the spoken word"), color = BlitzColors.TextSecondary, fontSize = 13.sp)
        ColourRow(style.karaokeColorHex) { onChange(style.copy(karaokeColorHex = it)) }
    }
    StyleSwitch(tr("Background Box"), style.boxEnabled) { onChange(style.copy(boxEnabled = it)) }
    if (style.boxEnabled) {
        StyleSlider(tr("Opacity"), style.boxOpacity.toFloat(), 0f..1f) { onChange(style.copy(boxOpacity = it.toDouble())) }
    }
    StyleSwitch(tr("Text Stroke"), style.strokeEnabled) { onChange(style.copy(strokeEnabled = it)) }
    if (style.strokeEnabled) {
        StyleSlider(tr("Width"), style.strokeWidth.toFloat(), 0f..10f) { onChange(style.copy(strokeWidth = it.toDouble())) }
    }
    StyleSwitch(tr("Text Shadow"), style.shadowEnabled) { onChange(style.copy(shadowEnabled = it)) }
    // The range goes below zero, down to −2, so letters can be drawn tighter than normal.
    StyleSlider(tr("Letter Spacing"), style.letterSpacing.toFloat(), -2f..12f) { onChange(style.copy(letterSpacing = it.toDouble())) }
    StylePicker(tr("Animation"), style.animation, CaptionAnimation.entries, { enumName(it.name) }) {
        onChange(style.copy(animation = it))
    }
    StylePicker(tr("Word Animation"), style.wordAnimation, CaptionWordAnimation.entries, { enumName(it.name) }) {
        onChange(style.copy(wordAnimation = it))
    }
    StyleSwitch(tr("Smart placement"), style.smartPlacement) { onChange(style.copy(smartPlacement = it)) }
    Text(tr("Move captions out of the way of layout panels, then return."), color = BlitzColors.TextTertiary, fontSize = 12.sp)
}
