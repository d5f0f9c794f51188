package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Wraps the native add-zoom-effect method, which takes a required start and end time plus four
 * optional settings. invoke lowers every argument in the order the native function lists them,
 * checks the status struct after the call and returns the native value without converting it.
 */
internal class EditorSessionAddZoomEffectCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val startTime: kotlin.Double,
    val endTime: kotlin.Double,
    val zoomScale: kotlin.Double?,
    val focusX: kotlin.Double?,
    val focusY: kotlin.Double?,
    val rampStyle: ZoomRampStyle?
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        // zoomScale, focusX, focusY and rampStyle all go through optional converters, so each can
        // be null independently. Swapping argument positions here would silently feed one double
        // into another parameter, because three of them share the same converter.
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_add_zoom_effect(
                        pointer,
                        FfiConverterDouble.lower(startTime),
                        FfiConverterDouble.lower(endTime),
                        FfiConverterOptionalDouble.lower(zoomScale),
                        FfiConverterOptionalDouble.lower(focusX),
                        FfiConverterOptionalDouble.lower(focusY),
                        FfiConverterOptionalTypeZoomRampStyle.lower(rampStyle),
                        status
                )
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
