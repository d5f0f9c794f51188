/*
 * Binds a session pointer, a clip id and an AudioClipSettingsRecord to a function over a
 * call-status struct, which lowers both values, runs the native audio-clip update, checks the
 * filled-in status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class UpdateAudioClipRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val clipId: String,
    private val settings: AudioClipSettingsRecord
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_update_audio_clip(pointer,
            FfiConverterString.lower(clipId),
        FfiConverterTypeAudioClipSettingsRecord.lower(settings),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
