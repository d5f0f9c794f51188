/*
 * Lays out a native struct of a 16-bit Short return value followed by a call status, in the field
 * order that JNA reads from FieldOrder.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI16Struct(
    @JvmField var returnValue: Short,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    // This forces the fields to empty/null values.
    constructor() : this(0.toShort(), UniffiRustCallStatusHelper.allocValue())

    /**
     * Structure.ByValue makes JNA pass this struct by value instead of by pointer.
     */
    class UniffiByValue(
        returnValue: Short,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI16Struct(returnValue, callStatus), Structure.ByValue
}
