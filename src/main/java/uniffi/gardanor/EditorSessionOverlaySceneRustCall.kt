/*
 * Calls the native overlay-scene method for the session at pointer with only the status, then
 * checks that status through errorHandler.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionOverlaySceneRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_overlay_scene(pointer,status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
