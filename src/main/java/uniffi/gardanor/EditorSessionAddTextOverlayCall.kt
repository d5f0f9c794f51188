/*
 * Wraps the native add-text-overlay method. invoke lowers the overlay text and the seconds
 * position, calls the native function with the session pointer and the status struct, and returns
 * the unlifted native value after the status check.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class EditorSessionAddTextOverlayCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val text: kotlin.String,
    val seconds: kotlin.Double
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_add_text_overlay(
                        pointer,
                        FfiConverterString.lower(text),
                        FfiConverterDouble.lower(seconds),
                        status
                )
        // This check must come after the native call, because only then does status hold that
        // call's outcome.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
