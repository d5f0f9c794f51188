package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Calls the native free function for a session pointer. Because that function returns nothing,
 * invoke substitutes Unit and still checks the status struct before returning it.
 */
internal class EditorSessionPointerDestroyCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_free_editorsession(pointer, status)
        val returnValue = Unit
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
