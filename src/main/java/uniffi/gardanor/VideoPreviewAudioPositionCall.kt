package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewAudioPositionCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBufferStruct.ByValue {
    
    /**
     * The result is the buffer holding the optional Double, returned unlifted after the status
     * check.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBufferStruct.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_audio_position(pointer,status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
