/*
 * Deletes one overlay by id through the native session pointer; unlike the other calls here it has
 * no result, so invoke yields Unit.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteOverlayCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val overlayId: String) : ((UniffiRustCallStatusStruct.ByReference) -> Unit) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Unit {
            UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_overlay(
                this.pointer,
                FfiConverterString.lower(this.overlayId),
                status,
            )
            // Only the status check remains after the call, since nothing is returned.
            uniffiCheckCallStatus(this.errorHandler, status)
        }
    }
