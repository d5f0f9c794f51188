/*
 * Deletes a clip by id through the native session pointer, passing the linked flag alongside the
 * id, and returns the raw result once the status is checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteClipWithLinkingCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val clipId: String, private val linked: Boolean) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            // The arguments go in the order the native signature takes them: pointer, lowered id,
            // lowered flag, then status.
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_clip_with_linking(
                this.pointer,
                FfiConverterString.lower(this.clipId),
                FfiConverterBoolean.lower(this.linked),
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
