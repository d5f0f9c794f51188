/*
 * Installs an overlay scene on the native preview: invoke lowers the scene, passes it with the
 * handle and status struct, and checks that status afterwards.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.setOverlays`; checks the call status
 * afterwards.
 */
internal class VideoPreviewSetOverlaysCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val scene: OverlayScene,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_method_videopreview_set_overlays(
            pointer,
            FfiConverterTypeOverlayScene.lower(scene),
            status,
        )
        // Unit becomes the result once the status check that follows completes.
        val returnValue = Unit
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
