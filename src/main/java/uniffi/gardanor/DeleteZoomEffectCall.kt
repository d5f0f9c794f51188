/*
 * Removes one zoom effect by id through the native session pointer, returning the raw result after
 * the call's status is checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteZoomEffectCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val id: String) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_zoom_effect(
                this.pointer,
                FfiConverterString.lower(this.id),
                status,
            )
            // This runs after the call because the call writes the status, so the value waits
            // until the check is done.
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
