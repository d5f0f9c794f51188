package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Requests advanced settings for one clip from native code. invoke lowers the clip id string,
 * calls the method with the session pointer and the status struct, checks that status and returns
 * the result unlifted.
 */
internal class EditorSessionAdvancedClipSettingsCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val clipId: kotlin.String
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_advanced_clip_settings(
                        pointer,
                        FfiConverterString.lower(clipId),
                        status
                )
        // Any id string, including an empty one, is forwarded unchanged; this class performs no
        // validation of its own.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
