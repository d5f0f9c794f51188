package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class CanUndoCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_can_undo(
                this.pointer,
                status,
            )
            // The result is handed back only after status has been checked against errorHandler.
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
