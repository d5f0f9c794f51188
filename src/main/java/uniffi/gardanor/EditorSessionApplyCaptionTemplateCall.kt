package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Applies a caption template by id. invoke lowers the template id, calls the native method with
 * the session pointer and the status struct, then runs the status check and returns the raw native
 * value.
 */
internal class EditorSessionApplyCaptionTemplateCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val templateId: kotlin.String
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_apply_caption_template(
                        pointer,
                        FfiConverterString.lower(templateId),
                        status
                )
        // The returned value is Any?, so callers must know the native return type to lift it
        // correctly.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
