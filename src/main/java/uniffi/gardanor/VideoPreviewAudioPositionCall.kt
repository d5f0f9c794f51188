package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewAudioPositionCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> Double {
    
    /**
     * The result is a plain Double and needs no buffer lifting. It is returned after the status
     * check.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Double {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_audio_position(pointer,status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
