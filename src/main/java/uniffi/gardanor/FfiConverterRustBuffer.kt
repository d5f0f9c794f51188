/*
 * Carries values through native-owned byte buffers. lower allocates a buffer, writes into it and
 * records the length, and lift reads the buffer and frees it. A buffer passed to lift is therefore
 * used up and must not be freed again.
 */
package uniffi.gardanor

/**
 * Converters whose FFI value is a serialized RustBuffer.
 */
public interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBufferByValue> {
    /**
     * Reads the value and frees the buffer; bytes left over mean the two sides disagree.
     */
    override fun lift(value: RustBufferByValue): KotlinType {
        val byteBuf = value.asByteBuffer()!!
        try {
            val item = read(byteBuf)
            if (byteBuf.hasRemaining()) {
                throw RuntimeException("junk remaining in buffer after lifting, something is very wrong!!")
            }
            return item
        } finally {
            // The finally frees the buffer even when read or the leftover check throws.
            RustBufferHelper.free(value)
        }
    }

    /**
     * Writes into a buffer of allocationSize bytes, then sets its len to the bytes written.
     */
    override fun lower(value: KotlinType): RustBufferByValue {
        val rbuf = RustBufferHelper.allocValue(allocationSize(value))
        try {
            val byteBuf = rbuf.asByteBuffer()!!
            write(value, byteBuf)
            // Example: an optional value sized at 9 bytes but written as null gives len 1.
            rbuf.len = byteBuf.position().toLong()
            return rbuf
        } catch (e: Throwable) {
            // No caller receives the buffer after a failed write, so it is freed here before
            // rethrowing.
            RustBufferHelper.free(rbuf)
            throw e
        }
    }
}
