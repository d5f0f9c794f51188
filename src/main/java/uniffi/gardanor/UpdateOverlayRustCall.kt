/*
 * Lowers one OverlayRecord through its converter, passes it with the session pointer to the native
 * overlay update, checks the call status the native side filled in and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class UpdateOverlayRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val overlay: OverlayRecord
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_update_overlay(pointer,
            FfiConverterTypeOverlayRecord.lower(overlay),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
