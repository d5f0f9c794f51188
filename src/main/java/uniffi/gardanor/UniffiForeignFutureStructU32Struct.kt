/*
 * Lays out a native struct of an unsigned 32-bit result followed by a call status; the result is
 * held in a Kotlin Int of the same width.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructU32Struct(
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
    ) : UniffiForeignFutureStructU32Struct(returnValue, callStatus), Structure.ByValue
}
