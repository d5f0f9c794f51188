/*
 * Lays out a native struct of an 8-bit Byte return value followed by a call status, in the field
 * order that JNA reads from FieldOrder.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructI8Struct(
    @JvmField var returnValue: Byte,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    // This forces the fields to empty/null values.
    constructor() : this(0.toByte(), UniffiRustCallStatusHelper.allocValue())

    /**
     * Structure.ByValue makes JNA pass this struct by value instead of by pointer.
     */
    class UniffiByValue(
        returnValue: Byte,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructI8Struct(returnValue, callStatus), Structure.ByValue
}
