/*
 * Asks the native session whether subtitles are enabled. Only the pointer and the status are
 * passed, and the raw result is returned as `Any` once the status has been checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SubtitlesEnabledCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_subtitles_enabled(
                pointer,
                status,
            )
            // The check runs after the native call has written to `status`, and before anything is
            // returned.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
