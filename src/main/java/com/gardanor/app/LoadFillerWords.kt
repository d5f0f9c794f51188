/*
 * Returns the filler words the session detects, through a suspending call.
 */
package com.gardanor.app

import uniffi.gardanor.EditorSession

internal suspend fun loadFillerWords(active: EditorSession): List<String> = active.detectFillerWords()
