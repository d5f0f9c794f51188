/*
 * Renders the background, export and overlay side panels from editor state shared with the rest of
 * the screen. Values such as settings, progress and the busy flag are read from the states during
 * composition, and the callbacks write back into those same states. Lasting edits go to runEdit,
 * each with the same long list of states, a product event and a busy label. Overlay replacement
 * goes through updateOverlay with the update channel and the pending save slot. Export either
 * opens the save dialog at once or runs exportLicenseCheck first, depending on billing.
 */
package com.gardanor.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import uniffi.gardanor.BackgroundSettingsRecord
import uniffi.gardanor.EditorSession
import uniffi.gardanor.ExportOptions
import uniffi.gardanor.OverlayRecord
import uniffi.gardanor.SubjectPlacementRecord
import uniffi.gardanor.TimelineSnapshot
import uniffi.gardanor.TrackKind
import uniffi.gardanor.TranscriptRecord

/**
 * Holds the editor states and callbacks needed to render the background, export and overlay panels
 * as a composable lambda. Each callback is remembered on the states it touches, so it is rebuilt
 * only when one of those changes.
 */
internal class BackgroundExportOverlayPanels(
  private val displayedPanel: EditorPanelContent?,
  private val backgroundSettingsState: MutableState<BackgroundSettingsRecord?>,
  private val sessionState: MutableState<EditorSession?>,
  private val controller: PlaybackController,
  private val busyLabelState: MutableState<String?>,
  private val noticeState: MutableState<String?>,
  private val errorState: MutableState<String?>,
  private val snapshotState: MutableState<TimelineSnapshot?>,
  private val projectId: String,
  private val duration: Double,
  private val positionState: MutableState<Double>,
  private val editorScope: CoroutineScope,
  private val saves: SaveTracker,
  private val overlayRevisionState: MutableState<Int>,
  private val canUndoState: MutableState<Boolean>,
  private val canRedoState: MutableState<Boolean>,
  private val selectedClipIdState: MutableState<String?>,
  private val transcriptState: MutableState<TranscriptRecord?>,
  private val selectedWordsState: MutableState<Set<String>>,
  private val subjectDraftState: MutableState<SubjectPlacementRecord?>,
  private val showBackgroundState: MutableState<Boolean>,
  private val exportBilling: BillingController,
  private val exportCancelledState: MutableState<Boolean>,
  private val showExportState: MutableState<Boolean>,
  private val exportOptionsState: MutableState<ExportOptions?>,
  private val chooseExportPath: (String) -> Unit,
  private val projectName: String,
  private val checkingExportLicenseState: MutableState<Boolean>,
  private val showExportPaywallState: MutableState<Boolean>,
  private val showSafeZonesState: MutableState<Boolean>,
  private val selectedOverlayIdState: MutableState<String?>,
  private val pickOverlayImage: () -> Unit,
  private val overlaysState: MutableState<List<OverlayRecord>>,
  private val overlayUpdates: Channel<OverlayRecord>,
  private val pendingOverlaySave: Array<OverlayRecord?>,
  private val overlaySaveNowState: MutableState<Boolean>,
  private val overlaySaveTokenState: MutableState<Int>,
  private val overlayDraftTokenState: MutableState<Int>,
  private val showOverlaysState: MutableState<Boolean>,
  private val selectedKind: TrackKind,
  private val subjectPlacementState: MutableState<SubjectPlacementRecord?>,
  private val frameRateState: MutableState<Double>,
  private val sourceVideoBitrateState: MutableState<UInt>,
  private val subtitlesEnabledState: MutableState<Boolean>,
  private val exportProgressState: MutableState<Float?>,
  private val exportBillingState: State<BillingState>,
) : @Composable () -> Unit {
  // Most remember keys are MutableState objects, whose identity stays the same when their value
  // changes, so the callbacks seldom rebuild. Because the callbacks read .value when called, they
  // still act on current values. Plain keys such as projectId and duration do rebuild them when
  // they change. The clip under the playhead is searched only on the first video track, with a
  // half-open range: a clip starting at 2 with duration 3 matches positions from 2 up to, but not
  // including, 5, so at 5 the next clip is chosen.
  @Composable
  override fun invoke() {
    // A null displayedPanel shows nothing. The three panel flags are checked independently, so
    // more than one panel renders if more than one flag is set.
    if (displayedPanel?.background == true) {
      // With no stored settings, the panel gets a record built from false, null and an empty list,
      // so it always receives settings.
      BackgroundPanel(
        settings = backgroundSettingsState.value ?: BackgroundSettingsRecord(
          false,
          null,
          emptyList(),
        ),
        // Uses the selected clip when it is a video clip, otherwise the video clip under the playhead.
        selectedVideoClipId =
          selectedClipIdState.value?.takeIf { selectedKind == TrackKind.VIDEO }
            ?: snapshotState.value?.tracks?.firstOrNull { track -> track.kind == TrackKind.VIDEO }?.clips?.firstOrNull { clip ->
              positionState.value >= clip.startTime && positionState.value < clip.startTime + clip.duration
            }?.id,
        busy = busyLabelState.value != null,
        subjectPlacement = subjectDraftState.value ?: subjectPlacementState.value,
        onImportVideo = remember(
          backgroundSettingsState,
          sessionState,
          controller,
          busyLabelState,
          noticeState,
          errorState,
          snapshotState,
          projectId,
          duration,
          positionState,
          editorScope,
          saves,
          overlayRevisionState,
          canUndoState,
          canRedoState,
          selectedClipIdState,
          transcriptState,
          selectedWordsState,
        ) {
          { path: String ->
            val existing = backgroundSettingsState.value?.clipIds ?: emptyList()
            // existing holds the background clip ids as they were when the callback fired, and is
            // handed to the import along with the new path.
            runEdit(
              controller,
              projectId,
              duration,
              editorScope,
              sessionState,
              busyLabelState,
              noticeState,
              errorState,
              snapshotState,
              positionState,
              saves,
              overlayRevisionState,
              canUndoState,
              canRedoState,
              selectedClipIdState,
              transcriptState,
              selectedWordsState,
              ProductEvent.BACKGROUND_VIDEO_IMPORTED,
              "Importing video background…",
            ) { active ->
              importBackgroundVideoEdit(active, path, existing)
            }
          }
        },
        onShowError = remember(errorState) {
          { message: String ->
            errorState.value = message
          }
        },
        onSubjectPlacementChange = remember(busyLabelState, subjectDraftState, controller, positionState) {
          { draft: SubjectPlacementRecord ->
            if (busyLabelState.value != null) {
              // While an edit is running the draft is dropped rather than previewed, so the next
              // commit falls to the cancel branch instead of saving a placement made during the
              // edit.
              subjectDraftState.value = null
            } else {
              // The draft is stored before previewing so that onSubjectPlacement can commit
              // exactly what was last previewed.
              subjectDraftState.value = draft
              // The size slider calls this on every move, so each step is only previewed, at the
              // playhead position read here. It goes to the controller directly rather than
              // through runEdit, and nothing is saved until onSubjectPlacement runs.
              controller.previewSubject(positionState.value, draft)
            }
          }
        },
        onSubjectPlacement = remember(
          controller,
          projectId,
          duration,
          editorScope,
          sessionState,
          busyLabelState,
          noticeState,
          errorState,
          snapshotState,
          positionState,
          saves,
          overlayRevisionState,
          canUndoState,
          canRedoState,
          selectedClipIdState,
          transcriptState,
          selectedWordsState,
          subjectDraftState,
        ) {
          {
            // The draft is read and cleared before anything else, so a second commit finds null
            // and only cancels the preview, and a commit that starts an edit never leaves a stale
            // draft behind.
            val draft = subjectDraftState.value
            // With the draft cleared, the panel's subjectPlacement falls back to
            // subjectPlacementState, because it is passed as the draft or, when that is null, the
            // stored placement.
            subjectDraftState.value = null
            // Only this branch calls cancelSubjectPlacementPreview. A non-null draft is sent to
            // setBackgroundSubjectPlacement through runEdit, with no preview cancel here.
            if (draft == null) {
              // A null draft, for example one dropped while busy, has nothing to save, so only the
              // live preview is undone.
              controller.cancelSubjectPlacementPreview()
            } else {
              // The block captures the local draft, so the edit saves what was read above even if
              // new drafts arrive before it runs. Drafts that arrive while busyLabelState is
              // non-null are dropped by onSubjectPlacementChange.
              runEdit(
                controller,
                projectId,
                duration,
                editorScope,
                sessionState,
                busyLabelState,
                noticeState,
                errorState,
                snapshotState,
                positionState,
                saves,
                overlayRevisionState,
                canUndoState,
                canRedoState,
                selectedClipIdState,
                transcriptState,
                selectedWordsState,
                ProductEvent.SUBJECT_PLACEMENT_APPLIED,
                "Updating subject…",
              ) { active ->
                  active.setBackgroundSubjectPlacement(draft)
              }
            }
          }
        },
        onApply = remember(
          controller,
          projectId,
          duration,
          editorScope,
          sessionState,
          busyLabelState,
          noticeState,
          errorState,
          snapshotState,
          positionState,
          saves,
          overlayRevisionState,
          canUndoState,
          canRedoState,
          selectedClipIdState,
          transcriptState,
          selectedWordsState,
        ) {
          { next: BackgroundSettingsRecord ->
            runEdit(
              controller,
              projectId,
              duration,
              editorScope,
              sessionState,
              busyLabelState,
              noticeState,
              errorState,
              snapshotState,
              positionState,
              saves,
              overlayRevisionState,
              canUndoState,
              canRedoState,
              selectedClipIdState,
              transcriptState,
              selectedWordsState,
              ProductEvent.BACKGROUND_APPLIED,
              "Updating background…",
            ) { active ->
              setBackgroundEdit(active, next)
            }
          }
        },
        onClose = remember(showBackgroundState) {
          { showBackgroundState.value = false }
        },
      )
    }
    // Without a snapshot the export panel falls back to a 1920 by 1080 canvas.
    if (displayedPanel?.export == true) {
      // Width and height fall back independently, and both are converted with toInt. The cancel
      // callback only sets exportCancelledState; nothing in this panel stops the export. Pro
      // features are locked only when an export license is required and billing does not report
      // pro. The billing controller is passed only when an account is required; otherwise the
      // panel gets null.
      ExportPanel(
        canvasWidth = snapshotState.value?.canvasWidth?.toInt() ?: 1920,
        canvasHeight = snapshotState.value?.canvasHeight?.toInt() ?: 1080,
        frameRate = frameRateState.value,
        sourceVideoBitrate = sourceVideoBitrateState.value,
        subtitlesEnabled = subtitlesEnabledState.value,
        progress = exportProgressState.value,
        onCancel = remember(exportCancelledState) {
          { exportCancelledState.value = true }
        },
        onClose = remember(showExportState) {
          { showExportState.value = false }
        },
        onStart = remember(
          exportOptionsState,
          exportBilling,
          chooseExportPath,
          projectName,
          checkingExportLicenseState,
          editorScope,
          showExportPaywallState,
        ) {
          { options: ExportOptions ->
            exportOptionsState.value = options
            // Options are stored before either branch so the later path choice can use them. With
            // no license required, the save dialog opens at once; a blank or whitespace name gives
            // "Untitled.mp4", and "Trip" gives "Trip.mp4".
            if (!exportBilling.requiresExportLicense) {
              // This path reads no billing state and leaves checkingExportLicenseState as it is.
              chooseExportPath("${projectName.ifBlank { "Untitled" }}.mp4")
            } else if (!checkingExportLicenseState.value) {
              // The flag is set before launching, so further taps are ignored while a license
              // check is already in flight.
              checkingExportLicenseState.value = true
              // exportLicenseCheck receives checkingExportLicenseState, so clearing it is left to
              // that call; until then, every further onStart only stores its options. The check
              // runs in editorScope, so it is cancelled along with that scope.
              editorScope.launch {
                // The flag state is passed in along with the paywall state, so the check's outcome
                // decides between the save dialog and the paywall.
                exportLicenseCheck(
                  exportBilling,
                  chooseExportPath,
                  projectName,
                  showExportPaywallState,
                  checkingExportLicenseState,
                )
              }
            }
          }
        },
        showSafeZones = showSafeZonesState.value,
        onSafeZonesChange = remember(showSafeZonesState) {
          { value: Boolean ->
            showSafeZonesState.value = value
          }
        },
        proFeaturesLocked = exportBilling.requiresExportLicense && !exportBillingState.value.isPro,
        billing = exportBilling.takeIf { exportBillingState.value.accountRequired },
      )
    }
    // Key examples: a selected id ov1 gives key ov1, and no selection with draft token 2 gives
    // new-2. onAddImage is pickOverlayImage passed as is, without remember. onReplace goes through
    // updateOverlay rather than runEdit, so replacing an overlay sets no busy label or product
    // event here. onAddText and onDelete hand selectedOverlayIdState to their edit helpers along
    // with the text or id.
    if (displayedPanel?.overlays == true) {
      // Keyed by selection so each overlay, and each new draft, gets fresh panel state.
      key(selectedOverlayIdState.value ?: "new-${overlayDraftTokenState.value}") {
        // selectedOverlay is null when nothing is selected or the selected id is no longer in the
        // list.
        OverlayPanel(
          overlays = overlaysState.value,
          selectedOverlay = overlaysState.value.firstOrNull { overlay -> overlay.id == selectedOverlayIdState.value },
          busy = busyLabelState.value != null,
          onAddText = remember(
            positionState,
            sessionState,
            controller,
            busyLabelState,
            noticeState,
            errorState,
            snapshotState,
            projectId,
            duration,
            editorScope,
            saves,
            overlayRevisionState,
            canUndoState,
            canRedoState,
            selectedClipIdState,
            transcriptState,
            selectedWordsState,
            selectedOverlayIdState,
          ) {
            { text: String ->
              val at = positionState.value
              // The playhead is read into at when the callback fires, so the text is placed where
              // the user clicked even if playback moves before the edit block runs.
              runEdit(
                controller,
                projectId,
                duration,
                editorScope,
                sessionState,
                busyLabelState,
                noticeState,
                errorState,
                snapshotState,
                positionState,
                saves,
                overlayRevisionState,
                canUndoState,
                canRedoState,
                selectedClipIdState,
                transcriptState,
                selectedWordsState,
                ProductEvent.OVERLAY_TEXT_ADDED,
                "Adding text…",
              ) { active ->
                  addTextOverlayEdit(active, text, at, selectedOverlayIdState)
              }
            }
          },
          onAddImage = pickOverlayImage,
          onReplace = remember(controller, overlaysState, overlayUpdates, pendingOverlaySave, saves, overlaySaveNowState, overlaySaveTokenState) {
            { overlay: OverlayRecord ->
              updateOverlay(
                controller,
                overlayUpdates,
                pendingOverlaySave,
                saves,
                overlaysState,
                overlaySaveNowState,
                overlaySaveTokenState,
                overlay,
              )
            }
          },
          onDelete = remember(
            sessionState,
            controller,
            busyLabelState,
            noticeState,
            errorState,
            snapshotState,
            projectId,
            duration,
            positionState,
            editorScope,
            saves,
            overlayRevisionState,
            canUndoState,
            canRedoState,
            selectedClipIdState,
            transcriptState,
            selectedWordsState,
            selectedOverlayIdState,
          ) {
            { id: String ->
              runEdit(
                controller,
                projectId,
                duration,
                editorScope,
                sessionState,
                busyLabelState,
                noticeState,
                errorState,
                snapshotState,
                positionState,
                saves,
                overlayRevisionState,
                canUndoState,
                canRedoState,
                selectedClipIdState,
                transcriptState,
                selectedWordsState,
                ProductEvent.OVERLAY_DELETED,
                "Deleting overlay…",
              ) { active ->
                  deleteOverlayEdit(active, id, selectedOverlayIdState)
              }
            }
          },
          onSelect = remember(selectedOverlayIdState, overlayDraftTokenState) {
            { id: String? ->
              selectedOverlayIdState.value = id
              // Selecting an existing id leaves the token as it is, so the key becomes that id;
              // only clearing the selection moves to a new draft key.
              if (id == null) {
                // Clearing the selection bumps the draft token, which changes the key, so a new
                // draft starts with fresh panel state; token 3 gives key "new-4".
                overlayDraftTokenState.value += 1
              }
            }
          },
          onClose = remember(showOverlaysState) {
            { showOverlaysState.value = false }
          },
        )
      }
    }
  }
}
