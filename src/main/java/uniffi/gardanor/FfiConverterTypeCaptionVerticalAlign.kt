/*
 * Carries CaptionVerticalAlign through the buffer as a 4-byte int, its ordinal plus one.
 */
package uniffi.gardanor

public object FfiConverterTypeCaptionVerticalAlign: FfiConverterRustBuffer<CaptionVerticalAlign> {
    override fun read(buf: ByteBuffer) = try {
        CaptionVerticalAlign.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CaptionVerticalAlign) = 4UL

    override fun write(value: CaptionVerticalAlign, buf: ByteBuffer) {
        // Ordinal 2, for example, goes out as 3, and read maps 3 back to index 2.
        buf.putInt(value.ordinal + 1)
    }
}
