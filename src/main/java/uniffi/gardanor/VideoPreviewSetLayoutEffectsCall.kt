/*
 * Installs layout effects on the native preview by lowering the effect list as one sequence and
 * passing it with the handle and status struct.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import kotlin.Unit
import kotlin.jvm.functions.Function1

/**
 * Native call behind `VideoPreview.setLayoutEffects`; checks the call status
 * afterwards.
 */
internal class VideoPreviewSetLayoutEffectsCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer?,
    private val effects: List<LayoutEffectRecord>,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        UniffiLib.uniffi_gardanor_fn_method_videopreview_set_layout_effects(
            pointer,
            FfiConverterSequenceTypeLayoutEffectRecord.lower(effects),
            status,
        )
        val returnValue = Unit
        // Inspects the status the native call just wrote, using the given error handler, before
        // Unit goes back.
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
