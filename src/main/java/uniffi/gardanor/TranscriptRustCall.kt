/*
 * Runs the native transcript call for the session at pointer with no argument but the status
 * struct, checks the filled-in call status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class TranscriptRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_transcript(pointer,
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
