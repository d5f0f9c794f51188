package com.gardanor.app

import androidx.compose.ui.text.font.FontFamily
import uniffi.gardanor.captionFontDir
import kotlin.math.abs

/** Loads the caption font files from the caption-fonts directory (set via
 *  [initialize]) by filesystem path into Compose font families, cached by
 *  (family, weight, italic). The directory is listed once and the parsed faces
 *  are kept until the next [initialize]. */
object CaptionFonts {
    private data class Face(val weightId: String, val italic: Boolean, val path: String)

    private var faces: Map<String, List<Face>>? = null

    // Parses every font file in [dir] and groups the faces by family id.
    private fun readFaces(dir: String): Map<String, List<Face>> =
        captionFontFiles(dir)
            .sorted()
            .mapNotNull { name ->
                parseFace(name)?.let { (family, weight, italic) ->
                    family to Face(weight, italic, "$dir/$name")
                }
            }
            .groupBy({ it.first }, { it.second })

    fun initialize(directory: String) {
        faces = readFaces(directory)
        // Cached families were resolved against the old directory, so they are dropped with it.
        cache.clear()
    }

    private val cache = mutableMapOf<String, FontFamily?>()

    fun family(familyId: String, weightId: String, italic: Boolean = false): FontFamily? {
        val key = "$familyId/$weightId/$italic"
        // Null results are cached too, so a hit is checked by key membership rather than by a null
        // lookup.
        if (key in cache) return cache[key]
        // Without [initialize], the directory is listed on first use; a failed listing stores an
        // empty map that is kept until the next [initialize].
        val facesByFamily = faces ?: (runCatching { captionFontDir() }.getOrNull()
            ?.let { readFaces(it) }.orEmpty())
            .also { faces = it }
        val candidates = facesByFamily[familyId]
        val face = candidates?.let { pick(it, weightId, italic) }
        val loaded = if (face == null) {
            when (familyId) {
                // Stock generic families when no caption font file matches.
                "Georgia" -> FontFamily.Serif
                "Helvetica", "Arial" -> FontFamily.SansSerif
                else -> null
            }
        } else {
            runCatching {
                // A file that fails to load caches null, the same as an unmatched family.
                captionFont(face.path, composeWeight(face.weightId), face.italic)?.let { FontFamily(it) }
            }.getOrNull()
        }
        cache[key] = loaded
        return loaded
    }

    /** The closest face by numeric weight among same-family files, preferring
     *  faces with the requested italic style. */
    private fun pick(candidates: List<Face>, weightId: String, italic: Boolean): Face? {
        val target = numericWeight(weightId)
        // With no face in the requested style, every face of the family competes.
        val sameStyle = candidates.filter { it.italic == italic }.ifEmpty { candidates }
        // Ties keep the first face in file-name order: SemiBold (600) between Medium (500) and
        // Bold (700) picks Bold.
        return sameStyle.minByOrNull { abs(numericWeight(it.weightId) - target) }
    }

    /** `Montserrat-ExtraBold.ttf` -> ("Montserrat", "ExtraBold", false).
     *  Files that are not `.ttf`/`.otf` yield null. */
    private fun parseFace(fileName: String): Triple<String, String, Boolean>? {
        val stem = fileName.removeSuffix(".ttf").removeSuffix(".otf")
        if (stem == fileName) return null // not a font file
        val dash = stem.lastIndexOf('-')
        val rawFamily: String
        val style: String
        // No dash, or only a leading one, leaves the whole stem as the family.
        if (dash <= 0) {
            rawFamily = stem
            style = "Regular"
        } else {
            rawFamily = stem.substring(0, dash)
            style = stem.substring(dash + 1)
        }
        val italic = style.endsWith("Italic")
        // A bare "Italic" style becomes italic Regular.
        val weight = style.removeSuffix("Italic").ifEmpty { "Regular" }
        // Multi-optical families ship "<family>_<opsz>pt-<style>" names
        // (Crimson_Text_14pt-Light): the optical-size segments are dropped and
        // the remaining segments joined, so all faces group under the bare family.
        val family = rawFamily.split("_").filterNot(::isOpticalSize).joinToString("")
        return Triple(family, weight, italic)
    }

    private fun isOpticalSize(s: String): Boolean {
        if (!s.endsWith("pt")) return false
        val digits = s.dropLast(2)
        // A bare "pt" segment is not an optical size.
        return digits.isNotEmpty() && digits.all(Char::isDigit)
    }
}
