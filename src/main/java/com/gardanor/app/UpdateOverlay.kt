/*
 * Delays overlay saves until edits pause. updateOverlay updates the visible list at once, parks
 * the newest record in the one-slot pendingOverlaySave array and queues it for the preview.
 * OverlayUpdates draws each queued record, and restarts a 500 ms wait on every change before
 * saveOverlayUpdate writes the parked record. The array slot is the state both sides share and
 * holds only the latest record, so a burst of edits saves once. When the session's composition
 * ends, a record still parked is written directly.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import uniffi.gardanor.EditorSession
import uniffi.gardanor.OverlayRecord
import uniffi.gardanor.VideoPreview

/** How long an overlay change waits for the next one before it is saved. */
private const val OVERLAY_SAVE_DELAY_MS = 500L

/**
 * Replaces an overlay while it is being edited: the list shows it at once, the preview follows
 * through [overlayUpdates], and the save waits in [pendingOverlaySave] until the changes pause
 * (each change bumps [overlaySaveToken]) or [overlaySaveNow] asks for it at once.
 */
internal fun updateOverlay(
    controller: PlaybackController,
    overlayUpdates: Channel<OverlayRecord>,
    pendingOverlaySave: Array<OverlayRecord?>,
    saves: SaveTracker,
    overlays: MutableState<List<OverlayRecord>>,
    overlaySaveNow: MutableState<Boolean>,
    overlaySaveToken: MutableState<Int>,
    overlay: OverlayRecord,
) {
    // Playback stops so the change shows on a still frame.
    controller.pause()
    // Replaces by id; if no overlay has that id the list stays the same, yet the record is still
    // parked and sent.
    overlays.value = overlays.value.map { if (it.id == overlay.id) overlay else it }
    pendingOverlaySave[0] = overlay
    saves.dirty = true
    // Clears any pending request to save at once, so this change goes through the delay again.
    overlaySaveNow.value = false
    overlaySaveToken.value += 1
    // trySend never waits: if the channel cannot take the record now, the preview misses it, but
    // the save still reads the slot.
    overlayUpdates.trySend(overlay)
}

/** Saves the waiting overlay change, if any. */
internal suspend fun saveOverlayUpdate(
    session: EditorSession,
    pendingOverlaySave: Array<OverlayRecord?>,
    saves: SaveTracker,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
) {
    // Taking the record and emptying the slot before the save means a change made during the save
    // parks again and the next run saves it.
    val record = pendingOverlaySave[0] ?: return
    pendingOverlaySave[0] = null
    saves.dirty = false
    saves.track {
        // The saved change is undoable: the undo buttons follow it as after runEdit, also when a
        // newer change cancels this coroutine during the save.
        withContext(NonCancellable) {
            updateOverlayInBackground(session, record)
            canUndo.value = session.canUndo()
            canRedo.value = session.canRedo()
        }
    }
}

/**
 * The editor side of [updateOverlay]: shows each change on the preview and redraws the frame at the
 * playhead, saves changes once they pause, and saves a waiting change when the editor closes.
 */
@Composable
internal fun OverlayUpdates(
    session: EditorSession,
    preview: VideoPreview,
    controller: PlaybackController,
    position: State<Double>,
    overlayUpdates: Channel<OverlayRecord>,
    pendingOverlaySave: Array<OverlayRecord?>,
    saves: SaveTracker,
    overlaySaveNow: MutableState<Boolean>,
    overlaySaveToken: State<Int>,
    canUndo: MutableState<Boolean>,
    canRedo: MutableState<Boolean>,
) {
    LaunchedEffect(session, preview) {
        for (next in overlayUpdates) {
            // Preview work runs off the main thread; the exact seek afterwards redraws the frame
            // at the current playhead so the change shows while paused.
            withContext(Dispatchers.Default) { applyPreviewOverlay(session, next, preview) }
            controller.seekExact(position.value)
        }
    }
    // A newer change restarts this effect, so only a pause in the changes reaches the save.
    LaunchedEffect(session, overlaySaveToken.value, overlaySaveNow.value) {
        // When overlaySaveNow is true the wait is skipped and the parked record is saved at once.
        if (!overlaySaveNow.value) delay(OVERLAY_SAVE_DELAY_MS)
        // Reset so later changes wait again.
        overlaySaveNow.value = false
        saveOverlayUpdate(session, pendingOverlaySave, saves, canUndo, canRedo)
    }
    DisposableEffect(session) {
        onDispose {
            pendingOverlaySave[0]?.let { record ->
                pendingOverlaySave[0] = null
                saves.dirty = false
                // Runs synchronously during disposal; runCatching swallows any exception so
                // disposal carries on.
                runCatching { session.updateOverlay(record) }
            }
        }
    }
}
