/*
 * Wraps one native call that adds an image overlay to a session. invoke lowers the path string and
 * the seconds value, passes them with the session pointer and the caller's status struct, and runs
 * the status check only after the native call has filled that struct in.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class EditorSessionAddImageOverlayCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val path: kotlin.String,
    val seconds: kotlin.Double
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_add_image_overlay(
                        pointer,
                        FfiConverterString.lower(path),
                        FfiConverterDouble.lower(seconds),
                        status
                )
        // The result is returned raw as Any?, without lifting, so converting it back into a Kotlin
        // type is the caller's job.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
