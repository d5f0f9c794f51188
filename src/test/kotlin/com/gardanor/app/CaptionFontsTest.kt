/*
 * Checks that CaptionFonts builds families from a font folder, maps a known family to a generic
 * fallback and returns null for unknown names. It also checks that re-initializing with an empty
 * folder drops the previously loaded fonts.
 */
package com.gardanor.app

import androidx.compose.ui.text.font.FontFamily
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotNull
import kotlin.test.assertNull

class CaptionFontsTest {
    @Test
    fun familiesComeFromTheFontFilesWithGenericFallbacksAndANewFolderDropsTheCache() {
        // Relies on the DejaVu fonts being installed at this system path.
        CaptionFonts.initialize("/usr/share/fonts/truetype/dejavu")
        assertNotNull(CaptionFonts.family("DejaVuSans", "SemiBold"))
        assertEquals(FontFamily.Serif, CaptionFonts.family("Georgia", "Regular"))
        assertNull(CaptionFonts.family("NoSuchFamily", "Regular"))
        CaptionFonts.initialize(Files.createTempDirectory("no-fonts").toString())
        assertNull(CaptionFonts.family("DejaVuSans", "SemiBold"))
    }
}
