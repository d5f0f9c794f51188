package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.EditorSession

/**
 * Total timeline length = sum of each clip's duration multiplied by its speed setting
 * (1.0 when there is no session or no settings for the clip).
 */
internal fun totalDuration(clips: List<ClipSnapshot>, session: MutableState<EditorSession?>): Double =
    clips.sumOf { clip -> clip.duration * (session.value?.clipSettings(clip.id)?.speed ?: 1.0) }
