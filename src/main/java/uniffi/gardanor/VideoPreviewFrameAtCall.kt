/*
 * Runs the native frame-at method for the held pointer and a time in seconds, as a function over a
 * call-status struct, returning the raw buffer once the status is checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewFrameAtCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
  private val seconds: Double,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_frame_at(pointer,FfiConverterDouble.lower(seconds),status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
