/*
 * Installs canvas graphics on the native preview: the item list is lowered as one sequence and
 * passed with the preview handle and status struct to the native method.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.setCanvasGraphics`; checks the call status
 * afterwards.
 */
internal class VideoPreviewSetCanvasGraphicsCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val items: List<LayoutItemRecord>,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_method_videopreview_set_canvas_graphics(
            pointer,
            FfiConverterSequenceTypeLayoutItemRecord.lower(items),
            status,
        )
        val returnValue = Unit
        // Runs only after the native call fills status, so Unit is returned only once this check
        // completes.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
