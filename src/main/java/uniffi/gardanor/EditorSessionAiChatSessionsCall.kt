package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Fetches the AI chat sessions through one native call on the session pointer. It has no arguments
 * to lower, and it checks the status before returning the unconverted value.
 */
internal class EditorSessionAiChatSessionsCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_ai_chat_sessions(pointer,
                        status)
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
