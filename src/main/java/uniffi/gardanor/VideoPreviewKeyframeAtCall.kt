/*
 * Asks native code for the keyframe at a time in seconds for the held pointer, as a function over
 * a call-status struct.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewKeyframeAtCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
  private val seconds: Double,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_keyframe_at(pointer,FfiConverterDouble.lower(seconds),status)
        
        // The status is checked before the buffer is handed back unlifted.
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
