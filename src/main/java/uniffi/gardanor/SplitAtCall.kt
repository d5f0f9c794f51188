/*
 * Splits at a time given as `seconds` by calling the native method on the session pointer. It
 * lowers the `Double`, checks the status, and returns the native result as is.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SplitAtCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val seconds: kotlin.Double,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_split_at(
                pointer,
                FfiConverterDouble.lower(seconds),
                status,
            )
            // `returnValue` is captured before the check but returned only after it, so the
            // handler sees any error first.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
