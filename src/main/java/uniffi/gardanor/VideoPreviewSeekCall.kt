/*
 * Calls the native seek method on the held pointer with a lowered time in seconds, as a function
 * over a call-status struct; the raw result is returned after the status check.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewSeekCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
  private val seconds: Double,
) :
    (UniffiRustCallStatusStruct.ByReference) -> kotlin.Any? {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): kotlin.Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_seek(pointer,FfiConverterDouble.lower(seconds),status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
