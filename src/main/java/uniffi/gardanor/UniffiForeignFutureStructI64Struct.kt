/*
 * Lays out a native struct of a 64-bit Long return value followed by a call status, in the field
 * order that JNA reads from FieldOrder.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI64Struct(
    @JvmField var returnValue: Long,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    // This forces the fields to empty/null values.
    constructor() : this(0.toLong(), UniffiRustCallStatusHelper.allocValue())

    /**
     * Structure.ByValue makes JNA pass this struct by value instead of by pointer.
     */
    class UniffiByValue(
        returnValue: Long,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI64Struct(returnValue, callStatus), Structure.ByValue
}
