/*
 * Requests the next frame after a time in seconds from the held pointer, as a function over a
 * call-status struct, and returns the raw buffer once uniffiCheckCallStatus has seen the status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewNextFrameAfterCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
  private val seconds: Double,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_next_frame_after(pointer,FfiConverterDouble.lower(seconds),status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
