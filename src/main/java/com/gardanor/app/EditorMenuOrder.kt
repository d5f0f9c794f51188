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
