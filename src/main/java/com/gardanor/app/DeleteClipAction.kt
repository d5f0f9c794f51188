package com.gardanor.app

import androidx.compose.runtime.MutableState
import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

// Deletes the clip, honouring the current clip-linking setting.
internal class DeleteClipAction(
    private val id: String,
    private val linkedClips: MutableState<Boolean>,
) : suspend (EditorSession) -> EditOutcome {
    /**
     * linkedClips is read on each call, so changing the setting after construction still takes
     * effect.
     */
    override suspend operator fun invoke(session: EditorSession): EditOutcome =
        session.deleteClipWithLinking(id, linkedClips.value)
}

// Deletes the clip, passing along whether linked clips are on.
suspend fun deleteClipAction(session: EditorSession, id: String, linkedClips: MutableState<Boolean>): EditOutcome =
    session.deleteClipWithLinking(id, linkedClips.value)
