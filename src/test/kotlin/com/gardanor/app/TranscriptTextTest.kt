/*
 * Unit tests for the pure transcript text helpers over five words: two close together, one very
 * short, one with no timeline position, and one whose timeline time 5.0 differs from its source
 * time 6.0.
 */
package com.gardanor.app

import kotlin.test.Test
import kotlin.test.assertEquals
import uniffi.gardanor.TimeRange
import uniffi.gardanor.WordRecord

class TranscriptTextTest {
    /**
     * at defaults to the source start, the word's place when nothing before it was cut; null gives
     * a word with no timeline place.
     */
    private fun word(id: String, text: String, start: Double, end: Double, at: Double? = start) = WordRecord(id, text, start, end, at)

    private val words = listOf(
        word("a", "Hello", 0.0, 0.4),
        word("b", "world.", 0.5, 0.9),
        word("c", "Um", 4.5, 4.55),
        word("d", "gone", 5.0, 5.3, at = null),
        word("e", "again", 6.0, 6.5, at = 5.0),
    )

    @Test
    fun selectedWordsNextToEachOtherMakeOneLayoutRangeAndTinyOrUntimedOnesAreDropped() {
        val ranges = selectedLayoutRanges(words, setOf("a", "b", "d", "e"), duration = 5.2)
        // Traced: a and b are adjacent and merge into 0.0..0.9; d has no timeline time and is
        // dropped; e runs from 5.0 and is clipped to the 5.2 duration.
        assertEquals(listOf(TimeRange(0.0, 0.9), TimeRange(5.0, 5.2)), ranges)
        // c on its own lasts only 0.05 s and gives no range.
        assertEquals(emptyList(), selectedLayoutRanges(words, setOf("c"), duration = 5.2))
        // Only after merging is the length checked, so the short word joins its neighbour's range.
        assertEquals(listOf(TimeRange(0.5, 4.55)), selectedLayoutRanges(words, setOf("b", "c"), duration = 5.2))
    }

    @Test
    fun aLongPauseStartsAParagraphUnderItsTimeAndARangeOfTextSelectsItsWords() {
        val layout = buildTranscriptLayout(words)
        // The 3.6 s gap between b's end at 0.9 and c's start at 4.5 starts a new paragraph headed
        // 0:04, and d and e follow c in that paragraph.
        assertEquals("0:00\nHello world.\n\n0:04\nUm gone again", layout.text)
        val from = layout.text.indexOf("world")
        // The range starts inside "world" and ends one character into "Um", so any partly covered
        // word counts and b and c are selected.
        assertEquals(setOf("b", "c"), wordIdsInRange(layout, from + 2, layout.text.indexOf("Um") + 1))
        // The sentence holding a ends at "world.", so only a and b are returned.
        assertEquals(setOf("a", "b"), sentenceWordIds(words, "a"))
        // All of a and b are already selected, so toggling removes them and c is left.
        assertEquals(setOf("c"), toggleTranscriptSelection(setOf("a", "b", "c"), setOf("a", "b")))
    }
}
