/*
 * Turns an AI reply's markdown into Compose text. parseMarkdown reads the reply line by line into
 * MarkdownBlock values, and MarkdownText draws each block, passing its text through inlineMarkdown
 * for bold and code spans. Parsing runs again only when the reply text changes. Block kinds are
 * decided on the trimmed line, so indentation is dropped everywhere except inside code fences,
 * whose lines are kept exactly as written.
 */
package com.gardanor.app

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * These patterns are matched against a line that has already been trimmed. The table separator
 * pattern matches rows made only of pipes, colons, dashes and spaces, such as |---|:--:|.
 */
private val headingLine = Regex("^(#{1,6})\\s+(.*)$")
private val bulletLine = Regex("^[-*+•]\\s+(.*)$")
private val numberedLine = Regex("^(\\d+)[.)]\\s+(.*)$")
private val ruleLine = Regex("^(-{3,}|\\*{3,}|_{3,})$")
private val tableSeparator = Regex("^[|:\\-\\s]+$")

/** Splits an AI reply into blocks, line by line; a ``` fence holds code until the next fence. */
internal fun parseMarkdown(text: String): List<MarkdownBlock> {
    val blocks = mutableListOf<MarkdownBlock>()
    val lines = text.lines()
    var i = 0
    while (i < lines.size) {
        val line = lines[i].trim()
        when {
            // Lines after the opening fence are collected until a closing fence, which the i++ at
            // the bottom then skips. With no closing fence, the rest of the reply becomes code.
            line.startsWith("```") -> {
                val code = mutableListOf<String>()
                while (++i < lines.size && !lines[i].trim().startsWith("```")) code += lines[i]
                blocks += MarkdownBlock.Code(code.joinToString("\n"))
            }
            // A table is every consecutive line that starts with a pipe. Separator rows are
            // dropped, and every other row is split on its inner pipes after the outer ones are
            // trimmed, so "| a | b |" gives [a, b].
            line.startsWith("|") -> {
                val rows = mutableListOf<List<String>>()
                while (i < lines.size && lines[i].trim().startsWith("|")) {
                    val row = lines[i].trim()
                    if (!tableSeparator.matches(row)) rows += row.trim('|').split('|').map { it.trim() }
                    i++
                }
                // Steps back onto the last table line, since the inner loop stops on the first
                // non-table line and the i++ below would otherwise skip that line.
                i--
                blocks += MarkdownBlock.Table(rows)
            }
            // Runs of blank lines give one Blank.
            line.isEmpty() -> if (blocks.lastOrNull() != MarkdownBlock.Blank) blocks += MarkdownBlock.Blank
            // Three or more of the same mark alone on a line make a rule. A dash or star followed
            // by a space and text falls through to the bullet pattern instead.
            ruleLine.matches(line) -> blocks += MarkdownBlock.Rule
            else -> {
                val heading = headingLine.find(line)
                val bullet = bulletLine.find(line)
                val numbered = numberedLine.find(line)
                // At most one of the three patterns can match, since each starts with a different
                // character. For example, "12) Done" gives Numbered("12", "Done").
                blocks += when {
                    heading != null -> MarkdownBlock.Heading(heading.groupValues[1].length, heading.groupValues[2])
                    bullet != null -> MarkdownBlock.Bullet(bullet.groupValues[1])
                    numbered != null -> MarkdownBlock.Numbered(numbered.groupValues[1], numbered.groupValues[2])
                    else -> MarkdownBlock.Paragraph(line)
                }
            }
        }
        i++
    }
    return blocks
}

/** **bold** and `code` spans; other characters are kept as written. */
internal fun inlineMarkdown(text: String): AnnotatedString = buildAnnotatedString {
    var i = 0
    while (i < text.length) {
        // Bold needs a closing ** with at least one character between the markers, so **** or an
        // unclosed ** is written out as plain characters.
        val bold = text.startsWith("**", i) && text.indexOf("**", i + 2) > i + 2
        // Likewise, a backtick needs a later backtick with content between them; an empty pair
        // like `` stays literal.
        val code = text[i] == '`' && text.indexOf('`', i + 1) > i + 1
        when {
            bold -> {
                val end = text.indexOf("**", i + 2)
                // The text inside bold is appended raw, so a code span inside bold keeps its
                // backticks.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) { append(text.substring(i + 2, end)) }
                i = end + 2
            }
            code -> {
                val end = text.indexOf('`', i + 1)
                withStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = BlitzColors.FieldBackground)) {
                    append(text.substring(i + 1, end))
                }
                i = end + 1
            }
            else -> append(text[i++])
        }
    }
}

/** Renders an AI reply's markdown as blocks of text. */
@Composable
internal fun MarkdownText(text: String, color: Color = BlitzColors.TextPrimary, modifier: Modifier = Modifier) {
    // Keyed on the text, so a recomposition with the same reply reuses the already parsed blocks.
    val blocks = remember(text) { parseMarkdown(text) }
    Column(modifier) {
        // Heading size falls 2 sp per level from 18 sp at level 1 and is floored at 13 sp, so
        // levels 4 to 6 match body text.
        for (block in blocks) when (block) {
            is MarkdownBlock.Heading -> Text(
                inlineMarkdown(block.text), color = color, fontWeight = FontWeight.Bold,
                fontSize = (20 - 2 * block.level).coerceAtLeast(13).sp, modifier = Modifier.padding(vertical = 2.dp),
            )
            is MarkdownBlock.Bullet -> Row {
                Text("•  ", color = color, fontSize = 13.sp)
                Text(inlineMarkdown(block.text), color = color, fontSize = 13.sp)
            }
            is MarkdownBlock.Numbered -> Row {
                Text("${block.number}.  ", color = color, fontSize = 13.sp)
                Text(inlineMarkdown(block.text), color = color, fontSize = 13.sp)
            }
            is MarkdownBlock.Paragraph -> Text(inlineMarkdown(block.text), color = color, fontSize = 13.sp)
            is MarkdownBlock.Table -> Column(Modifier.padding(vertical = 4.dp)) {
                // The first row is styled as the header. Each cell gets an equal share of the row
                // width, so rows with fewer cells have wider cells.
                block.rows.forEachIndexed { index, row ->
                    Row(Modifier.fillMaxWidth()) {
                        for (cell in row) Text(
                            inlineMarkdown(cell), color = color, fontSize = 12.sp, modifier = Modifier.weight(1f),
                            fontWeight = if (index == 0) FontWeight.SemiBold else FontWeight.Normal,
                        )
                    }
                }
            }
            is MarkdownBlock.Code -> Text(
                block.text, color = color, fontSize = 12.sp, fontFamily = FontFamily.Monospace,
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)
                    .background(BlitzColors.FieldBackground, RoundedCornerShape(6.dp)).padding(8.dp),
            )
            MarkdownBlock.Rule -> HorizontalDivider(Modifier.padding(vertical = 6.dp), color = BlitzColors.Divider)
            // A Blank renders as a fixed 6 dp gap, which is why parsing merges runs of blank lines
            // into one.
            MarkdownBlock.Blank -> Spacer(Modifier.height(6.dp))
        }
    }
}
