/*
 * Lowers a layout effect record and passes it to the native session's set-zoom-effect method. The
 * status is checked and `Unit` is returned, so callers get no value from this call.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SetZoomEffectCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val effect: LayoutEffectRecord,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            Unit.let {
                // Nothing is read from this call's return; the result of `invoke` is fixed to
                // `Unit` below.
                UniffiLib.uniffi_gardanor_fn_method_editorsession_set_zoom_effect(pointer,
                    FfiConverterTypeLayoutEffectRecord.lower(effect),
                    status
                )
                val returnValue = Unit
                // The handler checks `status` only after the native call has finished writing to
                // it.
                uniffiCheckCallStatus(errorHandler, status)
                return returnValue
            }
        }
    }
}
