/*
 * Runs the native open-project constructor from a documents root, a project id and maximum width
 * and height, lowered in that order, as a function over a call-status struct.
 */
package uniffi.gardanor

internal class VideoPreviewOpenProjectCall(
  private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
  private val documentsRoot: String,
  private val projectId: String,
  private val maxWidth: UInt,
  private val maxHeight: UInt,
) :
    (UniffiRustCallStatusStruct.ByReference) -> kotlin.Any? {
    
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): kotlin.Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_constructor_videopreview_open_project(FfiConverterString.lower(documentsRoot),FfiConverterString.lower(projectId),FfiConverterUInt.lower(maxWidth),FfiConverterUInt.lower(maxHeight),status)
        
        // The status is checked before the raw result is returned.
        uniffiCheckCallStatus(errorHandler, status)
        
        return returnValue
        
    }
}
