package com.gardanor.app

import java.text.Normalizer
import java.util.Locale
import kotlin.text.Regex

/**
 * NFD splits accented letters into a base letter plus marks, and removing the marks turns "é" into
 * "e". Locale.ROOT keeps lowercasing the same in every locale.
 */
private val motionDiacritics: Regex = Regex("\\p{M}+")

/** Strips diacritics and lowercases the text so it can be compared against the keyword lists. */
fun foldMotionGraphicsText(text: String): String =
    Normalizer.normalize(text, Normalizer.Form.NFD)
        .replace(motionDiacritics, "")
        .lowercase(Locale.ROOT)
