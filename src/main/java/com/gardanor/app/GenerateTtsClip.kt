package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * Synthesize [text] in [voice] into a voice-over placed at [at] seconds, through the
 * engine's TTS generator. Returns the engine's outcome.
 */
internal suspend fun EditorSession.generateTtsClip(text: String, voice: String, at: Double): EditOutcome =
    generateTts(text, voice, at)
