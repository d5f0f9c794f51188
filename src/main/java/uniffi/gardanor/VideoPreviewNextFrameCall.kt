/*
 * Calls the native next-frame method on the held pointer as a function over a call-status struct,
 * returning the raw buffer after the status check.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewNextFrameCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_next_frame(pointer,status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
