/*
 * Runs the native select-AI-chat method on the session behind `pointer`, passing `sessionId` in
 * its lowered form, and returns the native result as is once the call status has been checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SelectAiChatCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val sessionId: kotlin.String,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_select_ai_chat(
                pointer,
                FfiConverterString.lower(sessionId),
                status,
            )
            // The status is checked only after the native call returns, because that call is what
            // fills it in.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
