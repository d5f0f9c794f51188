@file:JvmName("CaptionFontsKt")

package com.gardanor.app

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.Font
import java.io.File

/** The Regular face (case-insensitive), else whatever the family has first,
 *  else "Regular". */
fun List<String>.pickPreview(): String =
    firstOrNull { it.equals("Regular", ignoreCase = true) } ?: firstOrNull() ?: "Regular"

/**
 * Matching ignores case; "regular" and any unknown id map to 400.
 */
fun numericWeight(id: String): Int = when (id.lowercase()) {
    "thin" -> 100
    "extralight" -> 200
    "light" -> 300
    "medium" -> 500
    "semibold" -> 600
    "bold" -> 700
    "extrabold" -> 800
    "black" -> 900
    else -> 400
}

/** The file names in the caption font folder; none when it cannot be listed. */
fun captionFontFiles(dir: String): Iterable<String> = File(dir).list()?.asList().orEmpty()

/** A caption face read from its file, or null when the file is gone. */
fun captionFont(path: String, weight: FontWeight, italic: Boolean): Font? =
    File(path).takeIf { it.isFile }?.let { Font(it, weight, if (italic) FontStyle.Italic else FontStyle.Normal) }

fun composeWeight(id: String): FontWeight = FontWeight(numericWeight(id))
