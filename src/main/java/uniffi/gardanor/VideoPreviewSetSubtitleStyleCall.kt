/*
 * Sets the subtitle style on the native preview, lowering the style record and passing it with the
 * preview handle and a status struct to the native method.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.setSubtitleStyle`; checks the call status
 * afterwards.
 */
internal class VideoPreviewSetSubtitleStyleCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val style: SubtitleStyleRecord,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_method_videopreview_set_subtitle_style(
            pointer,
            FfiConverterTypeSubtitleStyleRecord.lower(style),
            status,
        )
        val returnValue = Unit
        // Follows the native call because only then does status hold its outcome.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
