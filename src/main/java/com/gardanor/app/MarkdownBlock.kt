/*
 * Models parsed Markdown as a closed set of block kinds, so an exhaustive when over MarkdownBlock
 * must handle every case.
 */
package com.gardanor.app

sealed interface MarkdownBlock {
    data class Heading(val level: Int, val text: String) : MarkdownBlock
    data class Bullet(val text: String) : MarkdownBlock
    data class Numbered(val number: String, val text: String) : MarkdownBlock
    data class Paragraph(val text: String) : MarkdownBlock
    /**
     * Each inner list is one row of cells.
     */
    data class Table(val rows: List<List<String>>) : MarkdownBlock
    data class Code(val text: String) : MarkdownBlock
    data object Rule : MarkdownBlock
    data object Blank : MarkdownBlock
}
