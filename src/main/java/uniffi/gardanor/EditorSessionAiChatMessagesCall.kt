package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Fetches the AI chat messages for a session. The native method takes only the session pointer and
 * the status struct, which is checked before the raw result is returned.
 */
internal class EditorSessionAiChatMessagesCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_ai_chat_messages(pointer,
                        status)
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
