/*
 * Runs addZoomToWords with an out-parameter and reports the effects it created.
 */
package com.gardanor.app

import kotlin.jvm.internal.Ref
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutEffectRecord
import uniffi.gardanor.TimeRange

/**
 * The edit that adds a zoom layout over each range (addZoomToWords); the created effects are
 * handed to [onAdded] before the outcome is returned.
 */
internal suspend fun applyZoomLayout(
    session: EditorSession,
    ranges: List<TimeRange>,
    onAdded: (List<LayoutEffectRecord>) -> Unit,
): EditOutcome {
    // Starts empty, so onAdded gets an empty list if addZoomToWords leaves it unset.
    val added = Ref.ObjectRef<List<LayoutEffectRecord>>()
    added.element = emptyList()
    return addZoomToWords(session, ranges, added).also { onAdded(added.element) }
}
