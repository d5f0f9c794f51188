/*
 * Calls the native new-AI-chat method for the session at pointer with only the status, then checks
 * that status through errorHandler.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionNewAiChatRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_new_ai_chat(pointer,status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
