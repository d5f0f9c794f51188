/*
 * Small stateless controls shared by settings screens: a segmented picker, a slider row with a
 * title, value and hint, and a selectable option card, plus a two-decimal formatter for slider
 * values. Each control draws only from its parameters and reports taps or drags through its
 * callback, so the caller holds all state. Titles, options and subtitles pass through tr before
 * display, while valueText is shown as given.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.math.roundToInt

/** Two decimals with a dot in every locale, e.g. 0.1f gives "0.10". */
internal fun fmt2(value: Float): String = String.format(Locale.ROOT, "%.2f", value)

/** Equal-width segments; the one at [selectedIndex] is filled with the accent colour. */
@Composable
internal fun SegmentedRow(options: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // Clipping before the background rounds the fill, and the 2dp inner padding leaves the field
    // colour as a frame around the segments.
    Row(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(BlitzColors.FieldBackground).padding(2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Every segment gets equal weight. A selectedIndex outside 0..lastIndex leaves no segment
        // filled, and the tap still reports the tapped index.
        options.forEachIndexed { index, option ->
            Box(
                Modifier.weight(1f).height(32.dp).clip(RoundedCornerShape(6.dp))
                    .background(if (index == selectedIndex) BlitzColors.Accent else Color.Transparent)
                    .clickable { onSelect(index) },
                contentAlignment = Alignment.Center,
            ) {
                Text(tr(option), color = BlitzColors.TextPrimary, fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}

/** A titled slider with its value on the right and a hint below; [step] sets the notches. */
@Composable
internal fun SliderRow(
    title: String,
    value: Float,
    range: ClosedFloatingPointRange<Float>,
    step: Float,
    valueText: String,
    subtitle: String,
    onChange: (Float) -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(tr(title), color = BlitzColors.TextPrimary, fontSize = 13.sp, modifier = Modifier.weight(1f))
            Text(valueText, color = BlitzColors.Accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }
        // The value is coerced into range, so an outside value draws the thumb at the nearer end.
        // For the steps count, range 0..2 with step 0.25 gives 8 - 1 = 7; a step wider than the
        // range ends at 0 through coerceAtLeast, which makes a continuous slider. The tick colours
        // are transparent, so the notches snap without being drawn.
        Slider(
            value = value.coerceIn(range),
            onValueChange = onChange,
            valueRange = range,
            // Slider counts the notches between the ends: 0..1 in 0.01 steps has 99.
            steps = (((range.endInclusive - range.start) / step).roundToInt() - 1).coerceAtLeast(0),
            colors = SliderDefaults.colors(
                thumbColor = BlitzColors.Accent, activeTrackColor = BlitzColors.Accent,
                activeTickColor = Color.Transparent, inactiveTickColor = Color.Transparent,
            ),
        )
        Text(tr(subtitle), color = BlitzColors.TextTertiary, fontSize = 11.sp)
    }
}

/** A selectable row with an icon, a title and a subtitle; the selected one has an accent border. */
@Composable
internal fun ScopeOption(icon: ImageVector, title: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    // Modifier order matters: clip, background and border come first, then clickable, then the
    // inner padding, so the click area covers the whole rounded card, padding included.
    Row(
        Modifier.fillMaxWidth().padding(vertical = 3.dp).clip(RoundedCornerShape(10.dp))
            .background(if (selected) BlitzColors.RowSelected else BlitzColors.FieldBackground)
            .border(1.dp, if (selected) BlitzColors.Accent else Color.Transparent, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description; the title beside it carries the meaning.
        Icon(icon, null, tint = if (selected) BlitzColors.Accent else BlitzColors.TextSecondary, modifier = Modifier.size(22.dp))
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            Text(tr(title), color = BlitzColors.TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(tr(subtitle), color = BlitzColors.TextSecondary, fontSize = 11.sp)
        }
    }
}
