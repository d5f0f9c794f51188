package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

/**
 * Add a voice-over audio clip from [path] at [at] seconds. Returns the engine's outcome.
 */
internal suspend fun EditorSession.addVoiceClip(path: String, at: Double): EditOutcome =
    addVoiceAudio(path, at)
