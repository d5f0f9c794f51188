/*
 * Runs the native editor-session clone call on a call-status struct, checks that status, then
 * returns the raw result.
 */
package uniffi.gardanor

internal class CloneEditorSessionRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: com.sun.jna.Pointer?
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        // A null pointer throws a NullPointerException here, before any native call.
        val returnValue = UniffiLib.uniffi_gardanor_fn_clone_editorsession(pointer!!, uniffiRustCallStatus)
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
