/*
 * Turns key presses into playback and tool changes. Left and Right arrows move the playhead one
 * frame back or forward through stepFrame, which shares the frame-step counter, origin, frame rate
 * and position state. A and B switch the timeline tool between Cursor and Blade. Returning true
 * consumes the event; false leaves it for other handlers.
 */
package com.gardanor.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isAltPressed
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.isMetaPressed
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key

// Playback and tool keyboard shortcuts. The arrow keys always step frames; plain A/B pick
// the timeline tool only while no AI sheet is open.
internal class ShortcutKeyHandler(
    private val showAiCut: MutableState<Boolean>,
    private val showAiEditor: MutableState<Boolean>,
    private val controller: PlaybackController,
    private val duration: Double,
    private val frameStepCount: MutableState<Int>,
    private val position: MutableState<Double>,
    private val frameStepFrom: MutableState<Double>,
    private val frameRate: MutableState<Double>,
    private val tool: MutableState<TimelineTool>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
            // Only key-down is handled. Key-up and unknown event types return false, so they reach
            // other handlers.
            if (event.type != KeyEventType.KeyDown) return false
            // Any held modifier makes the press non-plain, so Ctrl+A or Shift+B fall through
            // unhandled.
            val plain = !event.isCtrlPressed && !event.isMetaPressed &&
                !event.isAltPressed && !event.isShiftPressed
            // Editing keys are off while either AI sheet is shown, so typing in those sheets does
            // not switch tools.
            val editable = !showAiCut.value && !showAiEditor.value
            return when {
                // Arrows ignore modifiers and the open sheets, and are consumed in every case.
                event.key == Key.DirectionLeft -> {
                    stepFrame(controller, duration, frameStepCount, position, frameStepFrom, frameRate, -1)
                    true
                }
                event.key == Key.DirectionRight -> {
                    stepFrame(controller, duration, frameStepCount, position, frameStepFrom, frameRate, 1)
                    true
                }
                plain && editable && event.key == Key.A -> {
                    tool.value = TimelineTool.Cursor
                    true
                }
                plain && editable && event.key == Key.B -> {
                    tool.value = TimelineTool.Blade
                    true
                }
                else -> false
            }
    }
}
