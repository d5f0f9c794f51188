/*
 * Calls the native clear-overlays method on the held pointer as a function over a call-status
 * struct.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewClearOverlaysCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> kotlin.Any? {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): kotlin.Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_clear_overlays(pointer,status)
        
        // The status goes to uniffiCheckCallStatus with errorHandler before the raw result is
        // returned.
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
