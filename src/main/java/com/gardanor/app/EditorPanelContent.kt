/*
 * Holds one snapshot of editor panel state: boolean flags plus optional speed, advanced, audio,
 * clip, trim and layout payloads, from which a single auxiliary flag is derived.
 */
package com.gardanor.app

import kotlin.Pair
import kotlin.Triple
import uniffi.gardanor.AdvancedClipRecord
import uniffi.gardanor.AudioClipSettingsRecord
import uniffi.gardanor.ClipSettingsRecord
import uniffi.gardanor.ClipSnapshot
import uniffi.gardanor.LayoutItemRecord

/**
 * As a data class, two instances are equal only when every flag and every payload compare equal.
 */
internal data class EditorPanelContent(
    val ai: Boolean,
    val transcript: Boolean,
    val subtitles: Boolean,
    val sounds: Boolean,
    val background: Boolean,
    val overlays: Boolean,
    val export: Boolean,
    val tts: Boolean,
    val record: Boolean,
    val reorder: Boolean,
    val fullScreen: Boolean,
    val speed: Triple<String, ClipSettingsRecord, AdvancedClipRecord>?,
    val advanced: Pair<String, AdvancedClipRecord>?,
    val audio: Pair<String, AudioClipSettingsRecord>?,
    val clip: Pair<String, ClipSettingsRecord>?,
    val trim: ClipSnapshot?,
    val layout: LayoutItemRecord?,
) {
    /**
     * Ignores ai, transcript, subtitles, sounds, background, overlays, export and fullScreen, so
     * export true with all payloads null gives false, while a non-null trim alone gives true.
     */
    val auxiliary: Boolean
        get() = speed != null || advanced != null || audio != null || clip != null
            || trim != null || layout != null || tts || record || reorder
}
