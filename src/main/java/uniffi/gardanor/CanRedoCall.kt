package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class CanRedoCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_can_redo(
                this.pointer,
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            // The raw native result is returned as is. Turning it into a Kotlin value is left to
            // the caller.
            return returnValue
        }
    }
