/*
 * Turns subtitles on or off for the held editor session in one suspend call.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession

private class SubtitlesEnabledSuspend(
    private val active: EditorSession,
    private val on: Boolean,
) {
    suspend operator fun invoke() {
        active.setSubtitlesEnabled(on)
    }
}
