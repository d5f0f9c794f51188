/*
 * Creates one recorder per composition, routes errors to the latest onError through updated state,
 * and cancels recording when the composition is disposed.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

@Composable
fun rememberVoiceRecorder(onError: (String) -> Unit): VoiceRecorder {
    val report = rememberUpdatedState(onError)
    val recorder = remember { VoiceRecorderImpl(report) }
    DisposableEffect(recorder) { onDispose { recorder.cancel() } }
    return recorder
}
