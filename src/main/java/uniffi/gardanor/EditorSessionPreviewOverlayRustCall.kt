/*
 * Calls the native preview-overlay method for the session at pointer, passing overlay lowered
 * through its record converter, then checks the call status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionPreviewOverlayRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val overlay: OverlayRecord,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_preview_overlay(pointer, FfiConverterTypeOverlayRecord.lower(overlay),status)
    // The status is read only after the native call has filled it in.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
