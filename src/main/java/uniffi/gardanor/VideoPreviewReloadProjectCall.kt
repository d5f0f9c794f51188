/*
 * Calls the native reload-project method on the held pointer as a function over a call-status
 * struct, checking the status through errorHandler before returning the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewReloadProjectCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> kotlin.Any? {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): kotlin.Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_reload_project(pointer,status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
