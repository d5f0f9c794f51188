/*
 * Runs the native open constructor with a lowered path and maximum width and height, as a function
 * over a call-status struct; unlike the method calls, it takes no pointer.
 */
package uniffi.gardanor

internal class VideoPreviewOpenCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val path: String,
  private val maxWidth: UInt,
  private val maxHeight: UInt,
) :
    (UniffiRustCallStatusStruct.ByReference) -> kotlin.Any? {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): kotlin.Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_constructor_videopreview_open(FfiConverterString.lower(path),FfiConverterUInt.lower(maxWidth),FfiConverterUInt.lower(maxHeight),status)
        
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
