/*
 * Sends a chat message through the native method of the session behind `pointer`. It lowers the
 * message, the optional auth token, the mode flag and the retake policy, checks the status the
 * call filled in, and then returns the result without converting it back.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SendAiMessageCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val message: kotlin.String,
    private val authToken: kotlin.String?,
    private val brainrotMode: kotlin.Boolean,
    private val retakePolicy: kotlin.String,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_send_ai_message(
                pointer,
                FfiConverterString.lower(message),
                FfiConverterOptionalString.lower(authToken),
                FfiConverterBoolean.lower(brainrotMode),
                FfiConverterString.lower(retakePolicy),
                status,
            )
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
