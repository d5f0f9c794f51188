/*
 * Carries a zoom-effect id plus optional start, end, scale, focus and ramp values into the native
 * update call; invoked with a call-status struct, it lowers each argument, runs the call, checks
 * the status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class UpdateZoomEffectRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val id: String,
    private val startTime: Double?,
    private val endTime: Double?,
    private val zoomScale: Double?,
    private val focusX: Double?,
    private val focusY: Double?,
    private val rampStyle: ZoomRampStyle?
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        // Each value after id goes through an optional converter, so any of them may be null, and
        // the lowered arguments must stay in the order the native function takes them.
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_update_zoom_effect(pointer,
            FfiConverterString.lower(id),
        FfiConverterOptionalDouble.lower(startTime),
        FfiConverterOptionalDouble.lower(endTime),
        FfiConverterOptionalDouble.lower(zoomScale),
        FfiConverterOptionalDouble.lower(focusX),
        FfiConverterOptionalDouble.lower(focusY),
        FfiConverterOptionalTypeZoomRampStyle.lower(rampStyle),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
