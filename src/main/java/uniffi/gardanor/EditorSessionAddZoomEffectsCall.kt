package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Sends a whole list of time ranges to one native add-zoom-effects call. The list is lowered as a
 * sequence and passed with the session pointer, then the status is checked and the raw result
 * returned.
 */
internal class EditorSessionAddZoomEffectsCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val ranges: List<TimeRange>
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        // The list is not filtered here, so an empty list still reaches native code as an empty
        // sequence.
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_add_zoom_effects(
                        pointer,
                        FfiConverterSequenceTypeTimeRange.lower(ranges),
                        status
                )
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
