/*
 * Calls the native background-video import for the session at pointer, lowering path as a string
 * and clipIds as a sequence of strings.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionImportBackgroundVideoRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val path: String,
  val clipIds: List<String>,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    // An empty clipIds list is still lowered and passed as it is, with no check on the Kotlin
    // side.
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_import_background_video(pointer, FfiConverterString.lower(path), FfiConverterSequenceString.lower(clipIds),status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
