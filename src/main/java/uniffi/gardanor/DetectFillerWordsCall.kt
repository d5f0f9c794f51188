/*
 * Runs native filler-word detection on the session pointer with the caller's status struct and
 * returns the unconverted result after checking that status.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

// Runs the native call with the caller's status, then checks that status.
internal class DetectFillerWordsCall(private val errorHandler: UniffiRustCallStatusErrorHandler<*>, private val pointer: Pointer) : ((UniffiRustCallStatusStruct.ByReference) -> Any?) {
        override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_detect_filler_words(
                this.pointer,
                status,
            )
            // The check uses the same status object the caller passed in.
            uniffiCheckCallStatus(this.errorHandler, status)
            return returnValue
        }
    }
