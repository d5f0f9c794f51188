/*
 * Adds voice audio through a single native call. The path and a required start time are lowered
 * and sent together with the session pointer. The status struct is then checked with errorHandler,
 * and the raw result is returned to the caller.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class EditorSessionAddVoiceAudioCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val path: kotlin.String,
    val startTime: kotlin.Double
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    /**
     * Unlike the sound-effect call, startTime here is non-null and uses the plain double
     * converter.
     */
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_add_voice_audio(
                        pointer,
                        FfiConverterString.lower(path),
                        FfiConverterDouble.lower(startTime),
                        status
                )
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
