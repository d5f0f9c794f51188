/*
 * Starts native audio at a time in seconds: the Double is lowered and passed with the handle and
 * status struct, and the native result is kept unconverted.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.startAudio`; returns the raw native result
 * after checking the call status.
 */
internal class VideoPreviewStartAudioCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val seconds: kotlin.Double,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue =
        UniffiLib.uniffi_gardanor_fn_method_videopreview_start_audio(
            pointer,
            FfiConverterDouble.lower(seconds),
            status,
        )
        // Checked before the raw result, typed Any?, is returned.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
