/*
 * Wraps the native background-settings call on a session pointer as a function of a status struct,
 * returning the raw result unconverted.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class BackgroundSettingsCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_background_settings(
                this.pointer,
                status,
            )
            // This check must follow the call, because the status is only filled in by it.
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
