/*
 * Reads the subtitle cues of the native session at `pointer`. The method takes no arguments
 * besides the pointer and the status, and it returns the raw result once the status has been
 * checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SubtitleCuesCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_subtitle_cues(
                pointer,
                status,
            )
            // The check must follow the call, because the native method writes into `status`.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
