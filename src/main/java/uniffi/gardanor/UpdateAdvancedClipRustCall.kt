/*
 * Binds a session pointer, a clip id and an AdvancedClipRecord to a function over a call-status
 * struct, which lowers the id and the record, runs the native advanced-clip update, checks the
 * status and returns the raw result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class UpdateAdvancedClipRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val clipId: String,
    private val settings: AdvancedClipRecord
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_update_advanced_clip(pointer,
            FfiConverterString.lower(clipId),
        FfiConverterTypeAdvancedClipRecord.lower(settings),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
