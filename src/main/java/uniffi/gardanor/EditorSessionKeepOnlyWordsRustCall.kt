/*
 * Calls the native keep-only-words method for the session at pointer with wordIds lowered as a
 * sequence of strings, then checks the status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionKeepOnlyWordsRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val wordIds: List<String>,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_keep_only_words(pointer, FfiConverterSequenceString.lower(wordIds),status)
    uniffiCheckCallStatus(errorHandler, status)
    // The raw FFI value is returned unchanged.
    return returnValue
  }
}
