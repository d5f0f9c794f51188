package uniffi.gardanor

import com.sun.jna.Pointer
import com.sun.jna.Structure

typealias RustBufferByValue = RustBufferStruct.ByValue

/**
 * The *Call classes name the by-value buffer RustBuffer.ByValue.
 */
object RustBuffer {
    typealias ByValue = RustBufferStruct.ByValue
}

/**
 * A big-endian view of the buffer's len bytes (JNA hands out native order), or null when it has
 * no data.
 */
internal fun RustBufferStruct.asByteBuffer(): ByteBuffer? =
    data?.getByteBuffer(0, len)?.order(java.nio.ByteOrder.BIG_ENDIAN)

/**
 * Copies other into this out-parameter.
 */
internal fun RustBufferStruct.setValue(other: RustBufferStruct) {
    capacity = other.capacity
    len = other.len
    data = other.data
}

@Structure.FieldOrder("len", "data")
open class ForeignBytesStruct(
    @JvmField var len: Int = 0,
    @JvmField var data: Pointer? = null,
) : Structure() {
    class ByValue(
        len: Int = 0,
        data: Pointer? = null,
    ) : ForeignBytesStruct(len, data), Structure.ByValue
}
