/*
 * Requests a scrub frame at a time in seconds for the held pointer, lowering the Double before the
 * native call, and returns the raw buffer after the status check.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewScrubFrameAtCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
  private val seconds: Double,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_scrub_frame_at(pointer,FfiConverterDouble.lower(seconds),status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
