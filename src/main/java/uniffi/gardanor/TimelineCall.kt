/*
 * Fetches the timeline of the native session at `pointer`. Only the status is passed besides the
 * pointer, and the result is returned unconverted once the status has been checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class TimelineCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_timeline(
                pointer,
                status,
            )
            // `status` is written by the native call, so it is checked only after that call
            // completes.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
