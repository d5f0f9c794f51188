/*
 * Sets the audio options of one clip, named by `clipId`, on the native session at `pointer`. It
 * lowers the clip id, the volume, the muted flag and the fade-in and fade-out values, checks the
 * call status, and returns the result unconverted.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SetSourceAudioOptionsCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val clipId: kotlin.String,
    private val volume: kotlin.Double,
    private val muted: kotlin.Boolean,
    private val fadeIn: kotlin.Double,
    private val fadeOut: kotlin.Double,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_set_source_audio_options(
                pointer,
                FfiConverterString.lower(clipId),
                FfiConverterDouble.lower(volume),
                FfiConverterBoolean.lower(muted),
                FfiConverterDouble.lower(fadeIn),
                FfiConverterDouble.lower(fadeOut),
                status,
            )
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
