/*
 * Turns timed words into transcript text and back again. Words are grouped into paragraphs by
 * pauses and sentence ends, then laid out as one string with an "m:ss" header per paragraph and a
 * character span per word. Those spans map character offsets back to word ids, and selected ids
 * map to merged timeline ranges. `wordIdsInRange` depends on the spans being in ascending offset
 * order, which `buildTranscriptLayout` produces.
 */
package com.gardanor.app

import uniffi.gardanor.TimeRange
import uniffi.gardanor.WordRecord

private const val MIN_PARAGRAPH_WORDS = 30

private const val MAX_PARAGRAPH_WORDS = 200

private const val PAUSE_THRESHOLD = 0.8

private const val LONG_PAUSE = 3.0

private fun isSentenceEnd(text: String) = text.trim().lastOrNull() in setOf('.', '?', '!')

fun groupIntoParagraphs(words: List<WordRecord>): List<List<WordRecord>> {
    if (words.isEmpty()) return emptyList()
    val paragraphs = mutableListOf<List<WordRecord>>()
    var current = mutableListOf<WordRecord>()
    words.forEachIndexed { index, word ->
        current.add(word)
        // The last word has no following gap, so it is never tested and is added to the paragraph
        // at the end.
        if (index == words.lastIndex) return@forEachIndexed
        val gap = words[index + 1].start - word.end
        // A break comes after a gap over 3 s, or after a sentence end once the paragraph has 30
        // words and the gap is over 0.8 s, or after a sentence end at 200 words or more. For
        // example, a 30th word ending in "." that is followed by a 1 s gap breaks, but with a 0.5
        // s gap the paragraph continues.
        val boundary = gap > LONG_PAUSE ||
            (isSentenceEnd(word.text) && current.size >= MIN_PARAGRAPH_WORDS && gap > PAUSE_THRESHOLD) ||
            (isSentenceEnd(word.text) && current.size >= MAX_PARAGRAPH_WORDS)
        if (boundary) {
            paragraphs.add(current)
            current = mutableListOf()
        }
    }
    if (current.isNotEmpty()) paragraphs.add(current)
    return paragraphs
}

fun blockTime(seconds: Double): String {
    // Seconds are truncated and negatives clamp to zero, so 125.9 gives "2:05".
    val total = seconds.toInt().coerceAtLeast(0)
    return "${total / 60}:${(total % 60).toString().padStart(2, '0')}"
}

fun buildTranscriptLayout(words: List<WordRecord>): TranscriptLayout {
    if (words.isEmpty()) return TranscriptLayout.Empty
    val builder = StringBuilder()
    val paragraphRanges = mutableListOf<IntRange>()
    val headerRanges = mutableListOf<IntRange>()
    val spans = mutableListOf<WordSpan>()
    groupIntoParagraphs(words).forEachIndexed { blockIndex, paragraph ->
        val firstWord = paragraph.firstOrNull() ?: return@forEachIndexed
        if (blockIndex > 0) builder.append("\n\n")
        val headerStart = builder.length
        // The header prefers the word's timeline start and falls back to its source start; the
        // header range includes the trailing newline.
        builder.append(blockTime(firstWord.timelineStart ?: firstWord.start)).append('\n')
        headerRanges.add(headerStart until builder.length)
        val paragraphStart = builder.length
        paragraph.forEachIndexed { wordIndex, word ->
            val start = builder.length
            builder.append(word.text)
            spans.add(WordSpan(word.id, start, builder.length))
            // Spaces go only between words, so word spans never include whitespace.
            if (wordIndex < paragraph.lastIndex) builder.append(' ')
        }
        paragraphRanges.add(paragraphStart until builder.length)
    }
    return TranscriptLayout(builder.toString(), paragraphRanges, headerRanges, spans)
}

fun wordIdsInRange(layout: TranscriptLayout, from: Int, toExclusive: Int): Set<String> {
    if (toExclusive <= from || layout.wordSpans.isEmpty()) return emptySet()
    // Binary search for the first span that ends after the range start.
    var low = 0
    var high = layout.wordSpans.size
    while (low < high) {
        val middle = (low + high) / 2
        // Finds the first span whose end lies past `from`; this needs spans sorted by offset.
        if (layout.wordSpans[middle].endExclusive <= from) low = middle + 1 else high = middle
    }
    val result = linkedSetOf<String>()
    for (index in low until layout.wordSpans.size) {
        val span = layout.wordSpans[index]
        // The scan stops at the first span that starts at or after the range end, and the linked
        // set keeps the text order. For example, spans [0,5) and [6,9) with the range [4,7) return
        // both ids.
        if (span.start >= toExclusive) break
        if (span.endExclusive > from) result.add(span.id)
    }
    return result
}

/**
 * This is a linear scan, and offsets in headers or spaces return null.
 */
fun wordIdAtOffset(layout: TranscriptLayout, offset: Int): String? =
    layout.wordSpans.firstOrNull { offset in it.start until it.endExclusive }?.id

fun selectedLayoutRanges(
    words: List<WordRecord>,
    selected: Set<String>,
    duration: Double,
): List<TimeRange> {
    val result = mutableListOf<TimeRange>()
    // Starting at -2 keeps index 0 from counting as adjacent to an earlier word.
    var previousIndex = -2
    words.forEachIndexed { index, word ->
        val start = word.timelineStart ?: return@forEachIndexed
        // The end is the timeline start plus the word's source length.
        val end = start + (word.end - word.start)
        if (word.id !in selected ||
            !start.isFinite() || !end.isFinite()
        ) return@forEachIndexed
        val safeStart = start.coerceAtLeast(0.0)
        val safeEnd = end.coerceAtMost(duration)
        if (safeEnd <= safeStart) return@forEachIndexed
        // Consecutive selected words merge into one range.
        if (index == previousIndex + 1 && result.isNotEmpty()) {
            val last = result.removeAt(result.lastIndex)
            result.add(TimeRange(last.start, maxOf(last.end, safeEnd)))
        } else {
            result.add(TimeRange(safeStart, safeEnd))
        }
        previousIndex = index
    }
    // Filtering after merging drops ranges shorter than 0.1 s, while short words that merged into
    // a longer range are kept.
    return result.filter { it.end - it.start >= 0.1 }
}

fun sentenceWordIds(words: List<WordRecord>, wordId: String): Set<String> {
    val index = words.indexOfFirst { it.id == wordId }
    if (index < 0 || words[index].timelineStart == null) return emptySet()
    var start = index
    // The scan goes back to just after the previous sentence-ending word and forward to and
    // including the next one. For example, with "Hi." "there" "friend." "Bye", the word "there"
    // selects indices 1 to 2.
    while (start > 0 && !isSentenceEnd(words[start - 1].text)) start--
    var end = index
    while (end < words.lastIndex && !isSentenceEnd(words[end].text)) end++
    return words.subList(start, end + 1)
        .filter { it.timelineStart != null }
        .map { it.id }
        .toSet()
}

/**
 * A group that is only partly selected becomes fully selected, and an empty group leaves the
 * selection unchanged.
 */
fun toggleTranscriptSelection(selected: Set<String>, group: Set<String>): Set<String> =
    if (selected.containsAll(group)) selected - group else selected + group
