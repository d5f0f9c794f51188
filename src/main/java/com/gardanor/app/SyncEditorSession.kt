/*
 * Copies the editor session's current values into Compose state holders and pushes overlays,
 * subtitle style, layout effects, canvas graphics and subtitles into the video preview. Session
 * values are stored in state first, and later preview calls read some of that state back, so the
 * order of steps matters.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.BackgroundSettingsRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.LayoutItemRecord
import uniffi.gardanor.OverlayRecord
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.SubtitleStyleRecord
import uniffi.gardanor.VideoPreview

fun syncEditorSession(
    session: EditorSession,
    preview: VideoPreview,
    overlaysState: MutableState<List<OverlayRecord>>,
    backgroundSettingsState: MutableState<BackgroundSettingsRecord?>,
    subjectPlacementState: MutableState<SubjectPlacementRecord?>,
    subtitleStyleState: MutableState<SubtitleStyleRecord?>,
    layoutItemsState: MutableState<List<LayoutItemRecord>>,
    subtitlesEnabledState: MutableState<Boolean>,
) {
    overlaysState.value = session.overlays()
    backgroundSettingsState.value = session.backgroundSettings()
    subjectPlacementState.value = session.backgroundSubjectPlacement()
    // The scene is destroyed in finally, so it is released even if the preview throws.
    val scene = session.overlayScene()
    try {
        preview.setOverlays(scene)
    } finally {
        scene.destroy()
    }
    // The style comes from existing state, not from the session, and a null style skips the call.
    subtitleStyleState.value?.let(preview::setSubtitleStyle)
    layoutItemsState.value = session.layoutItems()
    preview.setLayoutEffects(session.layoutEffects())
    // This reads the layout items assigned just above, so it must stay after that assignment.
    preview.setCanvasGraphics(layoutItemsState.value)
    // When subtitles are disabled, an empty cue list is sent instead of the session's cues.
    preview.setSubtitles(if (subtitlesEnabledState.value) session.subtitleCues() else emptyList())
}
