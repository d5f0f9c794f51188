package uniffi.gardanor

import com.sun.jna.Pointer

/**
 * Applies a speed change in one native call. The clip ids and speed points are lowered as
 * sequences, the multiplier as a double, and all of them are sent with the session pointer. The
 * status is checked afterwards, and the result is returned without conversion.
 */
internal class EditorSessionApplySpeedCall(
    val errorHandler: UniffiRustCallStatusErrorHandler<*>,
    val pointer: Pointer,
    val clipIds: List<kotlin.String>,
    val multiplier: kotlin.Double,
    val points: List<SpeedPointRecord>
) : Function1<UniffiRustCallStatusStruct.ByReference, Any?> {
    override fun invoke(status: UniffiRustCallStatusStruct.ByReference): Any? {
        // Both lists are forwarded as given, so an empty clipIds or points list still reaches
        // native code, which decides what it means.
        val returnValue =
                UniffiLib.uniffi_gardanor_fn_method_editorsession_apply_speed(
                        pointer,
                        FfiConverterSequenceString.lower(clipIds),
                        FfiConverterDouble.lower(multiplier),
                        FfiConverterSequenceTypeSpeedPointRecord.lower(points),
                        status
                )
        uniffiCheckCallStatus(errorHandler, status)
        return returnValue
    }
}
