/*
 * Mirrors a native call-status record for JNA as a byte code followed by an error buffer, with
 * variants that choose whether it is passed by value or by pointer.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * JNA lays out fields in exactly this order, so it must match the native record.
 */
@Structure.FieldOrder("code", "errorBuf")
open class UniffiRustCallStatusStruct(
    @JvmField public var code: Byte,
    @JvmField public var errorBuf: RustBufferStruct.ByValue,
) : Structure() {
    constructor() : this(0.toByte(), RustBufferStruct.ByValue())

    class ByValue(
        code: Byte,
        errorBuf: RustBufferStruct.ByValue,
    ) : UniffiRustCallStatusStruct(code, errorBuf),
        Structure.ByValue {
        constructor() : this(0.toByte(), RustBufferStruct.ByValue())
    }

    class ByReference(
        code: Byte,
        errorBuf: RustBufferStruct.ByValue,
    ) : UniffiRustCallStatusStruct(code, errorBuf),
        Structure.ByReference {
        constructor() : this(0.toByte(), RustBufferStruct.ByValue())
    }
}
