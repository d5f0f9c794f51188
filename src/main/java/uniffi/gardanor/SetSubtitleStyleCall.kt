/*
 * Lowers a subtitle style record and hands it to the native session's set-style method. The status
 * written by the call is then checked, and the raw native result is returned.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SetSubtitleStyleCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val style: SubtitleStyleRecord,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_set_subtitle_style(
                pointer,
                FfiConverterTypeSubtitleStyleRecord.lower(style),
                status,
            )
            // The check must follow the native call, which is the only step that writes into
            // `status`.
            uniffiCheckCallStatus(errorHandler, status)
            return returnValue
        }
    }
}
