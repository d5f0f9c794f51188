/*
 * Compares seven settings translation tables with English: each must have exactly the English key
 * set and must keep every format placeholder found in the English key.
 */
package com.gardanor.app

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue

class SettingsTranslationsTest {
    /**
     * Matches printf-style placeholders such as %@, %lld, %1$@ and a literal %%; the optional
     * digits-and-dollar group is a positional index.
     */
    private val placeholder = Regex("""%(\d+\$)?(@|lld|%)""")

    @Test
    fun sevenTablesHaveTheEnglishKeysAndKeepEveryPlaceholder() {
        val english = settingsTranslations.getValue("en")
        for (tag in listOf("el", "fr-CA", "ko", "nb", "pt-PT", "ru", "th")) {
            val table = settingsTranslations.getValue(tag)
            assertEquals(english.keys, table.keys, tag)
            for ((key, value) in table) {
                val wanted = placeholder.findAll(key).map { it.value }.groupingBy { it }.eachCount()
                val found = placeholder.findAll(value).map { it.value }.groupingBy { it }.eachCount()
                // Counts are compared with >=, so a translation may repeat a placeholder but not
                // drop one: a key with two %@ and a value with one fails.
                assertTrue(wanted.all { (p, n) -> (found[p] ?: 0) >= n }, "$tag: \"$key\" -> \"$value\"")
            }
        }
    }
}
