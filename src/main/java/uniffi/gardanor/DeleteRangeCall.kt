/*
 * Deletes the span from start to end through the native session pointer, lowering both doubles and
 * returning the raw result after the status check.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteRangeCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val start: Double, private val end: Double) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            // No ordering check happens here, so start and end reach the native side as given,
            // even if end precedes start.
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_range(
                this.pointer,
                FfiConverterDouble.lower(this.start),
                FfiConverterDouble.lower(this.end),
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
