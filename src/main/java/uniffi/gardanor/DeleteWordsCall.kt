/*
 * Deletes words by id in a single native call on the session pointer, handing back the raw result
 * once the status is checked.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DeleteWordsCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer, private val wordIds: List<String>) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            // The ids are lowered as one string sequence in list order, and any duplicates are
            // passed on unchanged.
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_delete_words(
                this.pointer,
                FfiConverterSequenceString.lower(this.wordIds),
                status,
            )
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
