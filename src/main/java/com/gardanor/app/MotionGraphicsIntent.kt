/*
 * Decides whether a prompt asks for motion graphics by folding it with foldMotionGraphicsText,
 * then testing each letter-only word against exact keywords and prefix stems, and finally testing
 * the whole text against substring phrases. All three lists are folded the same way when the
 * object is initialized, so differences in accents or case never block a match.
 */
package com.gardanor.app

import kotlin.text.Regex

/** Detects whether a prompt mentions motion graphics, across several languages. */
object MotionGraphicsIntent {
    const val suggestion: String = "Add motion graphics"

    /**
     * Entries are folded here as well, so each one compares like for like with the folded prompt
     * words.
     */
    private val keywords: Set<String> = setOf(
        "motion", "graphic", "graphics", "graph", "graphs", "chart", "charts",
        "canvas", "infographic", "infographics", "diagram", "diagrams",
        "visualization", "visualizations", "visualisation",
        "grafik", "grafiken", "grafiek", "grafieken", "graphique", "graphiques",
        "grafico", "graficos", "grafica", "graficas", "grafici",
        "grafikus", "grafika", "grafiki", "grafikas", "grafiku",
        "diagrama", "diagramas", "diagramme", "diagrammi", "diagramy",
        "wykres", "wykresy", "график", "графики", "графіка", "графіки",
        "диаграмма", "диаграммы", "діаграма", "діаграми", "γραφικα", "γραφημα", "γραφηματα",
        "graf", "grafovi",
    ).mapTo(mutableSetOf(), ::foldMotionGraphicsText)

    /**
     * Stems match by prefix, so a form such as "grafisch" counts without listing every ending.
     */
    private val stems: List<String> = listOf(
        "graf", "graphiq", "liikegraf", "bevægelsesgraf", "γραφικ", "γραφημ",
        "график", "графік", "диаграм", "діаграм",
    ).map(::foldMotionGraphicsText)

    private val phrases: List<String> = listOf(
        "kinetic text", "animated text", "animated comparison", "animated statistic",
        "モーショングラフィック", "グラフ", "チャート", "모션", "그래픽", "그래프", "차트",
        "动态图形", "動態圖形", "图表", "圖表",
        "แอนิเมชัน", "กราฟ", "กราฟิก",
        "đo hoa", "do hoa", "bieu đo", "bieu do",
        "رسوم متحركة", "مخطط", "גרפיקה", "גרף", "תרשים",
        "मोशन", "ग्राफ", "चार्ट",
    ).map(::foldMotionGraphicsText)

    /**
     * Any run of non-letters splits words, so "3D-chart" yields "", "d" and "chart"; matches skips
     * the empty piece.
     */
    private val separators: Regex = Regex("[^\\p{L}]+")

    fun matches(text: String): Boolean {
        val normalized = foldMotionGraphicsText(text)
        if (normalized.split(separators).any { word ->
                word.isNotEmpty() && (word in keywords || stems.any(word::startsWith))
            }
        ) return true
        // Substring search catches multi-word phrases, which the word split would break apart, and
        // scripts written without spaces, such as Japanese or Chinese, where no single word gets
        // isolated.
        return phrases.any(normalized::contains)
    }
}
