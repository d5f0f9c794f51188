/*
 * Wraps one native call as a function over a call-status struct: invoke passes the held pointer to
 * the background-subject-bounds entry point, checks the status, then returns the buffer unlifted.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class VideoPreviewBackgroundSubjectBoundsCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val pointer: Pointer,
) :
    (UniffiRustCallStatusStruct.ByReference) -> RustBuffer.ByValue {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): RustBuffer.ByValue {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_videopreview_background_subject_bounds(pointer,status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
