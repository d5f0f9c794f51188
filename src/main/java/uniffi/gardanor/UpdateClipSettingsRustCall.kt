/*
 * Binds a session pointer, a clip id and a ClipSettingsRecord to a function over a call-status
 * struct, which lowers both values in order, runs the native clip-settings update, checks the
 * status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class UpdateClipSettingsRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val clipId: String,
    private val settings: ClipSettingsRecord
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_update_clip_settings(pointer,
            FfiConverterString.lower(clipId),
        FfiConverterTypeClipSettingsRecord.lower(settings),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
