/*
 * Sends OverlayKind as a 4-byte int equal to its ordinal plus one, so the first entry goes out as
 * 1.
 */
package uniffi.gardanor

internal object FfiConverterTypeOverlayKind: FfiConverterRustBuffer<OverlayKind> {
    override fun read(buf: ByteBuffer) = try {
        OverlayKind.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: OverlayKind) = 4UL

    override fun write(value: OverlayKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
