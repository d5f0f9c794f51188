/*
 * Installs subtitle cues on the native preview: the cue list is lowered as one sequence and
 * passed, with the handle and a status struct, to the native method.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.setSubtitles`; checks the call status
 * afterwards.
 */
internal class VideoPreviewSetSubtitlesCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val cues: List<SubtitleCue>,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_method_videopreview_set_subtitles(
            pointer,
            FfiConverterSequenceTypeSubtitleCue.lower(cues),
            status,
        )
        val returnValue = Unit
        // The error handler examines the filled status before Unit is returned.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
