/*
 * Calls the native layout-effects method for the session at pointer, which takes no arguments
 * besides the status, and checks that status afterward.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

class EditorSessionLayoutEffectsRustCall(
  val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  val pointer: Pointer,
): Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
  override fun invoke(
    status: UniffiRustCallStatusStruct.ByReference,
  ): Any? {
    val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_layout_effects(pointer,status)
    uniffiCheckCallStatus(errorHandler, status)
    return returnValue
  }
}
