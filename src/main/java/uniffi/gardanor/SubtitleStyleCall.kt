/*
 * Reads the current subtitle style from the native session. The pointer and the status are the
 * only arguments, and the result is returned without conversion once the status has been checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SubtitleStyleCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_subtitle_style(
                pointer,
                status,
            )
            // The native call fills in `status`, so it has to be checked after that call returns.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
