/*
 * Reads and writes CaptionPosition as a 4-byte int equal to its ordinal plus one.
 */
package uniffi.gardanor

public object FfiConverterTypeCaptionPosition: FfiConverterRustBuffer<CaptionPosition> {
    override fun read(buf: ByteBuffer) = try {
        CaptionPosition.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        // An out-of-range int becomes a RuntimeException that keeps the original exception as its
        // cause.
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CaptionPosition) = 4UL

    override fun write(value: CaptionPosition, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
