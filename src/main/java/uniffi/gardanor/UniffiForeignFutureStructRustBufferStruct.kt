/*
 * Lays out a native struct of an embedded RustBufferStruct return value followed by a call status;
 * the no-argument constructor fills both from their helpers' allocValue().
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("returnValue", "callStatus")
open class UniffiForeignFutureStructRustBufferStruct(
    @JvmField var returnValue: RustBufferStruct.ByValue,
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    // This forces the fields to empty/null values.
    constructor() : this(RustBufferHelper.allocValue(), UniffiRustCallStatusHelper.allocValue())

    /**
     * Structure.ByValue makes JNA pass this struct by value, so the embedded buffer is copied
     * inline.
     */
    class UniffiByValue(
        returnValue: RustBufferStruct.ByValue,
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructRustBufferStruct(returnValue, callStatus), Structure.ByValue
}
