/*
 * When invoked with a call-status struct, lowers the clip id and the from and to values, runs the
 * native trim call on the session, checks the status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class TrimClipRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val clipId: String,
    private val from: Double,
    private val to: Double
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        // No range or order check of from and to happens on this side.
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_trim_clip(pointer,
            FfiConverterString.lower(clipId),
        FfiConverterDouble.lower(from),
        FfiConverterDouble.lower(to),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
