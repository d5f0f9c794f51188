/*
 * Applies a background settings record to the native session at `pointer`. The record is lowered
 * through its converter, the status filled in by the native call is checked, and the result is
 * returned unconverted.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SetBackgroundCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val settings: BackgroundSettingsRecord,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_set_background(
                pointer,
                FfiConverterTypeBackgroundSettingsRecord.lower(settings),
                status,
            )
            // The status is checked after the native call has written to it, so the check can see
            // an error from this call.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
