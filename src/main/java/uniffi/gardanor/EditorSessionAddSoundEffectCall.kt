/*
 * Runs the native add-sound-effect method for one session pointer. The sound id is lowered as a
 * string and the two times as optional doubles. errorHandler checks the status struct the native
 * call filled in, and then the raw return value is handed back unconverted.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal class EditorSessionAddSoundEffectCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val soundId: kotlin.String,
    val startTime: kotlin.Double?,
    val requestedDuration: kotlin.Double?
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        // Both times go through the optional converter, so a null start time or duration is passed
        // to native code as an absent value instead of being rejected here.
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_add_sound_effect(
                        pointer,
                        FfiConverterString.lower(soundId),
                        FfiConverterOptionalDouble.lower(startTime),
                        FfiConverterOptionalDouble.lower(requestedDuration),
                        status
                )
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
