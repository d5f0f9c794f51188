/*
 * Calls the native TTS-generation method for the session at pointer, lowering text, voiceId and
 * startTime to FFI form in that argument order.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionGenerateTtsRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val text: String,
  val voiceId: String,
  val startTime: Double,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_generate_tts(pointer, FfiConverterString.lower(text), FfiConverterString.lower(voiceId), FfiConverterDouble.lower(startTime),status)
    // The status is checked only after the native call has written it, and the raw value is then
    // returned.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
