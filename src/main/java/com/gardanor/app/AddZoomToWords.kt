/*
 * Adds zoom effects over the given time ranges and returns the updated timeline with undo and redo
 * availability.
 */
package com.gardanor.app

import kotlin.jvm.internal.Ref
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutEffectRecord
import uniffi.gardanor.TimeRange

internal suspend fun addZoomToWords(
    session: EditorSession,
    ranges: List<TimeRange>,
    added: Ref.ObjectRef<List<LayoutEffectRecord>>,
): EditOutcome {
    val zooms = session.addZoomEffects(ranges)
    // The created records go back through the Ref, because the return value holds only the
    // outcome.
    added.element = zooms
    return EditOutcome(session.timeline(), session.canUndo(), session.canRedo(), "Added zoom layout to selected words")
}
