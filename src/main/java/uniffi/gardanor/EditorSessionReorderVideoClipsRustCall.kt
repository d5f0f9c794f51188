/*
 * Calls the native reorder-video-clips method for the session at pointer with clipIds lowered as a
 * sequence of strings, then checks the status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionReorderVideoClipsRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
  val clipIds: List<String>,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_reorder_video_clips(pointer, FfiConverterSequenceString.lower(clipIds),status)
    // The list order is passed unchanged, and the status is checked only after the call.
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
