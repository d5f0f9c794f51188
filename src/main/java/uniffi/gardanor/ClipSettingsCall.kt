/*
 * Queries native clip settings for one clip id on a session pointer; the caller supplies the
 * status struct and gets the raw value back.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class ClipSettingsCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val clipId: String) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            // The clip id is lowered afresh on each invoke.
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_clip_settings(
                this.pointer,
                FfiConverterString.lower(this.clipId),
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
