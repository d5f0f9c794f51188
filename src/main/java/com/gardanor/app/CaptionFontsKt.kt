@file:JvmName("CaptionFontsKt")

package com.gardanor.app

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
