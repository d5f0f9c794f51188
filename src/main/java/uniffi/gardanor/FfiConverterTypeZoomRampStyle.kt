/*
 * Encodes a ZoomRampStyle as a 4-byte Int equal to its ordinal plus one. For example, wire value 1
 * reads as entries[0], while 0 or a value past the last entry raises RuntimeException.
 */
package uniffi.gardanor

object FfiConverterTypeZoomRampStyle: FfiConverterRustBuffer<ZoomRampStyle> {
    override fun read(buf: ByteBuffer) = try {
        ZoomRampStyle.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ZoomRampStyle) = 4UL

    override fun write(value: ZoomRampStyle, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
