/*
 * Binds a session pointer and an optional language to a function over a call-status struct, which
 * runs the native transcribe call, checks the status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class TranscribeRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val language: String?
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        // A null language is passed on through the optional-string converter.
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_transcribe(pointer,
            FfiConverterOptionalString.lower(language),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
