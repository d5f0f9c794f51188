/*
 * Wraps the native background subject placement call on a session pointer as a function of a
 * status struct, handing back its raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class BackgroundSubjectPlacementCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_background_subject_placement(
                this.pointer,
                status,
            )
            // The value is held while the status written by the call is checked, then returned.
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
