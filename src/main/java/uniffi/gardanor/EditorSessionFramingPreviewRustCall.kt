/*
 * Calls the native framing-preview method for the session at pointer with clipId lowered to its
 * FFI string form, then checks the call status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionFramingPreviewRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val clipId: String,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_framing_preview(pointer, FfiConverterString.lower(clipId),status)
    // This check has to follow the native call, because that call is what fills in status.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
