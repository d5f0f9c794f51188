/*
 * Stops native audio output: invoke passes only the preview handle and a status struct to the
 * native method, then checks the status before yielding Unit.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.stopAudio`; checks the call status
 * afterwards.
 */
internal class VideoPreviewStopAudioCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        // No value is lowered here, so the handle is the only input besides status.
        UniffiLib.uniffi_gardanor_fn_method_videopreview_stop_audio(
            pointer,
            status,
        )
        val returnValue = Unit
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
