/*
 * Calls the native move-clip method for the session at pointer, lowering clipId as a string and
 * direction as an Int.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionMoveClipRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val clipId: String,
  val direction: Int,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_move_clip(pointer, FfiConverterString.lower(clipId), FfiConverterInt.lower(direction),status)
    // The check runs after the call, so the status it reads is the one this call wrote.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
