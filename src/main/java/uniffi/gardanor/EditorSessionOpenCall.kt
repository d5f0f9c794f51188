package uniffi.gardanor

/**
 * Invokes the native constructor that opens a session from a documents root and a project id. No
 * existing pointer is needed, and whatever the constructor returns is passed back raw after the
 * status check.
 */
internal class EditorSessionOpenCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val documentsRoot: kotlin.String,
    val projectId: kotlin.String
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_constructor_editorsession_open(
                        FfiConverterString.lower(documentsRoot),
                        FfiConverterString.lower(projectId),
                        status
                )
        // The check runs before returning, so a constructor status that errorHandler handles is
        // dealt with before the caller sees the value.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
