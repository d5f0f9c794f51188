/*
 * Reads the session's subtitle style and enabled flag as a pair, style first.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession

fun loadSubtitleSettings(opened: EditorSession) =
    opened.subtitleStyle() to opened.subtitlesEnabled()
