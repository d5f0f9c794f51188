/*
 * Binds a session pointer and a track id to a function over a call-status struct, which lowers
 * trackId, runs the native toggle-mute call, checks the filled-in status and then returns the raw
 * result.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class ToggleTrackMuteRustCall(
    private val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    private val pointer: Pointer,
    private val trackId: String
) : kotlin.Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(uniffiRustCallStatus: UniffiRustCallStatusStruct.ByReference): Any? {
        val returnValue = UniffiLib.uniffi_gardanor_fn_method_editorsession_toggle_track_mute(pointer,
            FfiConverterString.lower(trackId),
        
        uniffiRustCallStatus,
        )
        uniffiCheckCallStatus(errorHandler, uniffiRustCallStatus)
        return returnValue
    }

}
