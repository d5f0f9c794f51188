/*
 * Maps CaptionAnimation to and from a 4-byte int that is its ordinal plus one.
 */
package uniffi.gardanor

public object FfiConverterTypeCaptionAnimation: FfiConverterRustBuffer<CaptionAnimation> {
    override fun read(buf: ByteBuffer) = try {
        // Wire value 1 reads as the first entry, while 0 or a value that is too large throws.
        CaptionAnimation.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CaptionAnimation) = 4UL

    override fun write(value: CaptionAnimation, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
