/*
 * Asks the native session behind the pointer to delete one clip by id, then checks the status the
 * call wrote before returning the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteClipCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val clipId: String) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_clip(
                this.pointer,
                FfiConverterString.lower(this.clipId),
                status,
            )
            // This runs only after the call returns, since the native side writes the status
            // during it.
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
