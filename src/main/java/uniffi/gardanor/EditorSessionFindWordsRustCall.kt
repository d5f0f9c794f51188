/*
 * Calls the native find-words method for the session at pointer with query lowered to its FFI
 * string form, then checks the status that call wrote.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionFindWordsRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val query: String,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_find_words(pointer, FfiConverterString.lower(query),status)
    uniffiCheckCallStatus(errorHandler, status)
    // The result is returned in raw FFI form; it is not lifted here.
    return returnValue
  }
}
