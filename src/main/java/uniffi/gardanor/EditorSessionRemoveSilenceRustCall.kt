/*
 * Calls the native remove-silence method for the session at pointer, lowering settings through its
 * record converter and the nullable clipId as an optional string.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionRemoveSilenceRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val settings: SilenceSettings,
  val clipId: String?,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    // clipId uses the optional-string converter, so a null value can be passed through.
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_remove_silence(pointer, FfiConverterTypeSilenceSettings.lower(settings), FfiConverterOptionalString.lower(clipId),status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
