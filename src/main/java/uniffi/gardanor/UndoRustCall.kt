/*
 * Runs the native undo call on the session at pointer, passing only the status struct, checks that
 * status afterwards and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class UndoRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_undo(pointer,
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
