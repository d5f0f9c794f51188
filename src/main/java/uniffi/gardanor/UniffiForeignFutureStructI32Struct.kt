/*
 * Lays out a native struct of a 32-bit Int return value followed by a call status, in the field
 * order that JNA reads from FieldOrder.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI32Struct(
    @JvmField var returnValue: Int,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    // This forces the fields to empty/null values.
    constructor() : this(0, UniffiRustCallStatusHelper.allocValue())

    /**
     * Structure.ByValue makes JNA pass this struct by value instead of by pointer.
     */
    class UniffiByValue(
        returnValue: Int,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI32Struct(returnValue, callStatus), Structure.ByValue
}
