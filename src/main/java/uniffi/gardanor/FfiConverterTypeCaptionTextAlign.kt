/*
 * Converts CaptionTextAlign to a one-based 4-byte int and back.
 */
package uniffi.gardanor

public object FfiConverterTypeCaptionTextAlign: FfiConverterRustBuffer<CaptionTextAlign> {
    override fun read(buf: ByteBuffer) = try {
        CaptionTextAlign.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    /**
     * This is always four bytes, since every entry is written as a single int.
     */
    override fun allocationSize(value: CaptionTextAlign) = 4UL

    override fun write(value: CaptionTextAlign, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
