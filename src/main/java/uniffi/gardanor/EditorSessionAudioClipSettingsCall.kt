package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Reads audio settings for one clip by id. invoke lowers the clip id, calls the native method on
 * the session pointer, checks the status with errorHandler and hands back the raw result.
 */
internal class EditorSessionAudioClipSettingsCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val clipId: kotlin.String
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_audio_clip_settings(
                        pointer,
                        FfiConverterString.lower(clipId),
                        status
                )
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
