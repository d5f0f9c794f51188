/*
 * Lays out a native struct that holds only a call status, since a void result has no return value
 * field.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * @suppress
 */
@Structure.FieldOrder("callStatus")
open class UniffiForeignFutureStructVoidStruct(
    @JvmField var callStatus: UniffiRustCallStatusStruct.ByValue,
) : Structure() {
    // This forces the fields to empty/null values.
    constructor() : this(UniffiRustCallStatusHelper.allocValue())

    /**
     * Structure.ByValue makes JNA pass this struct by value.
     */
    class UniffiByValue(
        callStatus: UniffiRustCallStatusStruct.ByValue,
    ) : UniffiForeignFutureStructVoidStruct(callStatus), Structure.ByValue
}
