/*
 * Fetches the info buffer for the held pointer through the native method, as a function over a
 * call-status struct; the buffer is returned unlifted after the status check.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewInfoCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_info(pointer,status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
