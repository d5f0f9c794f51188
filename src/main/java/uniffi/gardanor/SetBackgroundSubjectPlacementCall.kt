/*
 * Passes a subject placement record to the native session's background placement method. The
 * record is lowered first, the native call fills in `status`, the handler checks it, and the raw
 * return value goes back to the caller.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SetBackgroundSubjectPlacementCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val placement: SubjectPlacementRecord,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_set_background_subject_placement(
                pointer,
                FfiConverterTypeSubjectPlacementRecord.lower(placement),
                status,
            )
            // The check runs before the return, so a caller gets `returnValue` only after the
            // handler has inspected the status.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
