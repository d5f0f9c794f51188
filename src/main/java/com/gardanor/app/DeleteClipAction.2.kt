package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

// Deletes the clip, passing along whether linked clips are on.
suspend fun deleteClipAction(session: EditorSession, id: String, linkedClips: MutableState<Boolean>): EditOutcome =
    session.deleteClipWithLinking(id, linkedClips.value)
