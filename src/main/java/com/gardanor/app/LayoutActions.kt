package com.gardanor.app

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutEffectRecord
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TranscriptRecord

/** A zoom effect as a layout item (kind "zoom"), the form the layout settings view edits. */
fun layoutItem(effect: LayoutEffectRecord): LayoutItemRecord = LayoutItemRecord(
    id = effect.id,
    kind = "zoom",
    title = "Zoom",
    startTime = effect.startTime,
    endTime = effect.endTime,
    zoomScale = effect.zoomScale,
    focusX = effect.focusX,
    focusY = effect.focusY,
    smoothIn = effect.smoothIn,
    smoothOut = effect.smoothOut,
    rampStyle = effect.rampStyle,
    panelPosition = "",
    source = "",
    sourceDuration = 0.0,
    width = 0u,
    height = 0u,
    fps = 0u,
)

private fun zoomEffect(item: LayoutItemRecord) = LayoutEffectRecord(
    item.id, item.startTime, item.endTime, item.zoomScale, item.focusX, item.focusY,
    item.smoothIn, item.smoothOut, item.rampStyle,
)

/**
 * Opens the layout settings view on one layout item ([record], else the item [effectId] names in
 * layoutItems): every other panel and clip tool closes, the item is selected, and the playhead
 * moves to its start unless it is already inside it.
 */
internal fun openLayout(
    controller: PlaybackController?,
    projectId: String,
    busyLabel: MutableState<String?>,
    aiBusy: MutableState<Boolean>,
    layoutItems: MutableState<List<LayoutItemRecord>>,
    layoutSettings: MutableState<LayoutItemRecord?>,
    aiExpanded: MutableState<Boolean>,
    speedSettings: MutableState<Triple<String, ClipSettingsRecord, AdvancedClipRecord>?>,
    showReorderClips: MutableState<Boolean>,
    showAiEditor: MutableState<Boolean>,
    showTranscript: MutableState<Boolean>,
    showSubtitles: MutableState<Boolean>,
    showSounds: MutableState<Boolean>,
    showBackground: MutableState<Boolean>,
    showOverlays: MutableState<Boolean>,
    showExport: MutableState<Boolean>,
    showAiCut: MutableState<Boolean>,
    resumeAiAfterSilence: MutableState<Boolean>,
    showTts: MutableState<Boolean>,
    showRecord: MutableState<Boolean>,
    advancedSettings: MutableState<Pair<String, AdvancedClipRecord>?>,
    audioSettings: MutableState<Pair<String, AudioClipSettingsRecord>?>,
    clipSettings: MutableState<Pair<String, ClipSettingsRecord>?>,
    trimClip: MutableState<ClipSnapshot?>,
    selectedClipId: MutableState<String?>,
    timelineOverlayId: MutableState<String?>,
    selectedLayoutId: MutableState<String?>,
    position: MutableState<Double>,
    duration: Double,
    scrubOrigin: Array<Double?>,
    effectId: String,
    record: LayoutItemRecord? = null,
) {
    val item = record ?: layoutItems.value.firstOrNull { it.id == effectId } ?: return
    listOf(showReorderClips, showAiEditor, showTranscript, showSubtitles, showSounds, showBackground,
        showOverlays, showExport, showAiCut, resumeAiAfterSilence, showTts, showRecord, aiExpanded)
        .forEach { it.value = false }
    speedSettings.value = null
    advancedSettings.value = null
    audioSettings.value = null
    clipSettings.value = null
    trimClip.value = null
    selectedClipId.value = null
    timelineOverlayId.value = null
    selectedLayoutId.value = item.id
    layoutSettings.value = item
    if (position.value < item.startTime || position.value >= item.endTime) {
        userSeek(duration, scrubOrigin, controller, projectId, position, item.startTime, true, "layout")
    }
    trackProductEvent(ProductEvent.LAYOUT_EDITOR_OPENED, mapOf("project_id" to projectId, "type" to item.kind))
}

/**
 * Saves the settings of a zoom layout item as an undoable edit. The view and the item list show the
 * new values at once; after the edit the playhead moves to the layout when it is outside it.
 * Layout edits are dropped while the AI is editing or another edit is running.
 */
internal fun saveLayout(
    busyLabel: MutableState<String?>,
    aiBusy: MutableState<Boolean>,
    layoutItems: MutableState<List<LayoutItemRecord>>,
    layoutSettings: MutableState<LayoutItemRecord?>,
    position: MutableState<Double>,
    duration: Double,
    scrubOrigin: Array<Double?>,
    controller: PlaybackController?,
    projectId: String,
    editorScope: CoroutineScope,
    session: MutableState<EditorSession?>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    snapshot: MutableState<TimelineSnapshot?>,
    saves: SaveTracker,
    overlayRevision: MutableState<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    selectedWords: MutableState<Set<String>>,
    layout: LayoutItemRecord,
) {
    if (aiBusy.value || busyLabel.value != null) return
    layoutSettings.value = layout
    layoutItems.value = layoutItems.value.map { if (it.id == layout.id) layout else it }
    runEdit(controller, projectId, duration, editorScope, session,
        busyLabel, notice, error, snapshot, position, saves,
        overlayRevision, canUndo, canRedo, selectedClipId,
        transcript, selectedWords, ProductEvent.LAYOUT_UPDATED, "Applying layout…",
        mapOf("type" to layout.kind),
        onEdited = {
            if (position.value < layout.startTime || position.value >= layout.endTime) {
                userSeek(duration, scrubOrigin, controller, projectId, position, layout.startTime, true, "layout")
            }
        },
    ) { target ->
        target.setZoomEffect(zoomEffect(layout))
        EditOutcome(target.timeline(), target.canUndo(), target.canRedo(), "Applied layout effect")
    }
}

/** Deletes a layout item as an undoable edit and closes its settings view. */
internal fun deleteLayout(
    busyLabel: MutableState<String?>,
    aiBusy: MutableState<Boolean>,
    layoutSettings: MutableState<LayoutItemRecord?>,
    selectedLayoutId: MutableState<String?>,
    controller: PlaybackController?,
    projectId: String,
    duration: Double,
    editorScope: CoroutineScope,
    session: MutableState<EditorSession?>,
    notice: MutableState<String?>,
    error: MutableState<String?>,
    snapshot: MutableState<TimelineSnapshot?>,
    position: MutableState<Double>,
    saves: SaveTracker,
    overlayRevision: MutableState<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
    selectedClipId: MutableState<String?>,
    transcript: MutableState<TranscriptRecord?>,
    selectedWords: MutableState<Set<String>>,
    layout: LayoutItemRecord,
) {
    if (aiBusy.value) return
    runEdit(controller, projectId, duration, editorScope, session,
        busyLabel, notice, error, snapshot, position, saves,
        overlayRevision, canUndo, canRedo, selectedClipId,
        transcript, selectedWords, ProductEvent.LAYOUT_DELETED, "Deleting layout…",
        mapOf("type" to layout.kind),
        onEdited = {
            layoutSettings.value = null
            selectedLayoutId.value = null
        },
    ) { target ->
        target.deleteZoomEffect(layout.id)
        EditOutcome(target.timeline(), target.canUndo(), target.canRedo(), "Deleted layout effect")
    }
}
