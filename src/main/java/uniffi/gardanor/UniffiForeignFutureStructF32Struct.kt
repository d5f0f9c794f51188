/*
 * JNA struct that carries a Float return value together with the call status of a completed
 * foreign future.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * FieldOrder pins returnValue before callStatus so the layout matches the native struct.
 */
@Structure.FieldOrder("returnValue", "callStatus")
public open class UniffiForeignFutureStructF32Struct(
    @JvmField public var `returnValue`: Float = 0.0f,
    @JvmField public var `callStatus`: UniffiRustCallStatusStruct.ByValue = UniffiRustCallStatusHelper.allocValue(),
) : Structure() {
    /**
     * ByValue variant used when the struct is passed by value to completion callbacks.
     */
    public class UniffiByValue(
        `returnValue`: Float,
        `callStatus`: UniffiRustCallStatusStruct.ByValue,
    ): UniffiForeignFutureStructF32Struct(`returnValue`,`callStatus`,), Structure.ByValue
}
