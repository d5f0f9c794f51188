/*
 * Holds transcript text together with the character ranges of its paragraphs, headers and words.
 */
package com.gardanor.app

class TranscriptLayout(
    val text: String,
    val paragraphs: List<IntRange>,
    val headerRanges: List<IntRange>,
    val wordSpans: List<WordSpan>,
) {
    companion object {
        val Empty = TranscriptLayout("", emptyList(), emptyList(), emptyList())
    }
}
