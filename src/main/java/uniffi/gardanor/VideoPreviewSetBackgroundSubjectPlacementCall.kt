/*
 * Sends a background-subject placement to the native preview: invoke lowers the record, passes it
 * with the preview handle and the caller's status struct, then checks that status before yielding
 * Unit.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.setBackgroundSubjectPlacement`; checks the
 * call status afterwards.
 */
internal class VideoPreviewSetBackgroundSubjectPlacementCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val placement: SubjectPlacementRecord,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_method_videopreview_set_background_subject_placement(
            pointer,
            FfiConverterTypeSubjectPlacementRecord.lower(placement),
            status,
        )
        val returnValue = Unit
        // Runs only after the native call has written its outcome into status.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
