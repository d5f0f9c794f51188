/*
 * Lowers a time in seconds and a ULong slot for the held pointer, calls the native
 * next-frame-after-into method, checks the status and returns the raw buffer.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewNextFrameAfterIntoCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
  private val seconds: Double,
  private val slot: ULong,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        // Argument order must match the native signature: pointer, lowered seconds, lowered slot,
        // then status.
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_next_frame_after_into(pointer,FfiConverterDouble.lower(seconds),FfiConverterULong.lower(slot),status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
