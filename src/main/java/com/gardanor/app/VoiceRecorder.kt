/*
 * Recorder contract: start, then stop for an optional result string, or cancel.
 */
package com.gardanor.app

interface VoiceRecorder {
    val recording: Boolean
    fun start()
    fun stop(): String?
    fun cancel()
}
