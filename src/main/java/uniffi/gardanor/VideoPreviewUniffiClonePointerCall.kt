package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.jvm.functions.Function1

/**
 * Native call that clones the preview's handle; checks the call status
 * before returning the new pointer.
 */
internal class VideoPreviewUniffiClonePointerCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
) : Function1<UniffiRustCallStatusStruct.ByReference, Pointer?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Pointer? {
        // `!!` throws before any native call if the preview holds no pointer. The status check
        // runs before the clone is handed back.
        return UniffiLib.uniffi_gardanor_fn_clone_videopreview(pointer!!, status).also {
            uniffiCheckCallStatus(errorHandler, status)
        }
    }
}
