/*
 * Deletes a list of time ranges in one native call on the session pointer, returning the raw
 * result after checking the status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteRangesCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val ranges: List<TimeRange>) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            // The whole list is lowered as one sequence on each invoke, and an empty list is
            // passed through as is.
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_ranges(
                this.pointer,
                FfiConverterSequenceTypeTimeRange.lower(this.ranges),
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
