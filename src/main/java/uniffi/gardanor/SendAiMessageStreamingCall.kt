/*
 * Same flow as the plain send, with one more argument: `AiChatProgress` is lowered and passed
 * after the retake policy. The native streaming method runs on the session behind `pointer`, the
 * status is checked, and the result is returned without conversion.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SendAiMessageStreamingCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val message: kotlin.String,
    private val authToken: kotlin.String?,
    private val brainrotMode: kotlin.Boolean,
    private val retakePolicy: kotlin.String,
    private val progress: AiChatProgress,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_send_ai_message_streaming(
                pointer,
                FfiConverterString.lower(message),
                FfiConverterOptionalString.lower(authToken),
                FfiConverterBoolean.lower(brainrotMode),
                FfiConverterString.lower(retakePolicy),
                FfiConverterTypeAiChatProgress.lower(progress),
                status,
            )
            // `returnValue` is held until the status check has seen any error the native call
            // reported.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
