/*
 * Mirrors a native buffer's memory layout as a JNA structure; the nested subclasses choose how it
 * crosses the native boundary.
 */
package uniffi.gardanor

import com.sun.jna.Pointer
import com.sun.jna.Structure

/**
 * JNA lays out fields in this order, so it must match the native struct.
 */
@Structure.FieldOrder("capacity", "len", "data")
open class RustBufferStruct(
    @JvmField var capacity: Long = 0,
    @JvmField var len: Long = 0,
    @JvmField var data: Pointer? = null,
) : Structure() {
    class ByValue(
        capacity: Long = 0,
        len: Long = 0,
        data: Pointer? = null,
    ) : RustBufferStruct(capacity, len, data), Structure.ByValue
    class ByReference(
        capacity: Long = 0,
        len: Long = 0,
        data: Pointer? = null,
    ) : RustBufferStruct(capacity, len, data), Structure.ByReference
}
