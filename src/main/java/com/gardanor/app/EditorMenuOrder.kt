package com.gardanor.app

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.ranges.coerceIn

/** Persistent user order for the editor's control surface. */
internal object EditorMenuOrder {
    var items: List<String> by mutableStateOf(
        normalizedEditorMenu(
            readSetting(KEY).orEmpty().split("|"),
        ),
    )
        private set

    fun move(name: String, delta: Int) {
        val from = items.indexOf(name)
        // Clamping stops moves at either end: moving the last item by +1 gives to == from, so
        // nothing changes.
        val to = (from + delta).coerceIn(0, items.lastIndex)
        if (from < 0 || from == to) return
        // Removing first shifts later items, so inserting at to lands the item at index to: moving
        // a by +1 in [a,b,c] gives [b,a,c].
        items = items.toMutableList().also { it.add(to, it.removeAt(from)) }
        writeSetting(KEY, items.joinToString("|"))
    }

    private const val KEY = "editor_menu_order"
}

val defaultEditorMenu = listOf(
    "AI Edit",
    "AI Cut",
    "Subtitles",
    "Sound Effects",
    "Transcription",
    "Split",
    "Delete",
    "Background",
    "Speed",
    "Rotate",
    "Trim",
    "Record",
    "TTS",
    "Zoom in",
    "Zoom out",
)

/** Old labels mapped to their current names */
private val renamedEditorMenuItems = mapOf(
    "Text to speech" to "TTS",
    "Sounds Library" to "Sound Effects",
    "Sounds" to "Sound Effects",
)

/** Normalize a saved editor menu order: apply renames, drop unknown items, append missing defaults */
fun normalizedEditorMenu(saved: List<String>): List<String> {
    // Two old labels map to "Sound Effects", so the distinct step below keeps only the first
    // occurrence and its position.
    val mapped = saved.map { renamedEditorMenuItems[it] ?: it }
    val filtered = mapped.filter { it in defaultEditorMenu }.distinct().toMutableList()
    if (filtered.isEmpty()) return defaultEditorMenu

    // Insert a missing item right after its anchor, or near the front if the anchor is absent
    listOf("Sound Effects" to "Subtitles").forEach { (name, anchor) ->
        if (!filtered.contains(name)) {
            // indexOf returns -1 when the anchor is absent, making anchorIdx 0. For example,
            // Subtitles at index 1 puts the item at index 2.
            val anchorIdx = filtered.indexOf(anchor) + 1
            filtered.add(if (anchorIdx > 0) anchorIdx else minOf(3, filtered.size), name)
        }
    }

    // Keep the saved order first, then append default items that are not in it
    val missing = defaultEditorMenu.filterNot { it in filtered }
    return filtered + missing
}
