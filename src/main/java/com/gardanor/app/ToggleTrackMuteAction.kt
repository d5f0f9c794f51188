/*
 * Wraps a track id as a suspending edit that asks the session to toggle that track's mute.
 */
package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession

internal class ToggleTrackMuteAction(
    private val id: String,
) : suspend (EditorSession) -> EditOutcome {
    override suspend operator fun invoke(session: EditorSession): EditOutcome =
        session.toggleTrackMute(id)
}
