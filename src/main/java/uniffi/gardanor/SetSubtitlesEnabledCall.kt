/*
 * Turns subtitles on or off in the native session at `pointer`. The boolean is lowered and passed
 * to the native method, the call status is checked, and `Unit` is returned.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class SetSubtitlesEnabledCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val enabled: kotlin.Boolean,
) : Function1<UniffiRustCallStatusStruct.ByReference, Any> {
    override operator fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any {
        Unit.let {
            Unit.let {
                // This native call's return value is not kept; `returnValue` is set to `Unit`
                // instead.
                UniffiLib.uniffi_gardanor_fn_method_editorsession_set_subtitles_enabled(pointer,
                    FfiConverterBoolean.lower(enabled),
                    status
                )
                val returnValue = Unit
                // The status is checked after the call, so an error it recorded still reaches the
                // handler even though nothing is returned.
                uniffiCheckCallStatus(errorHandler, status)
                return returnValue
            }
        }
    }
}
