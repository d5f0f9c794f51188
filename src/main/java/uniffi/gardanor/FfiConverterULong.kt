/*
 * Maps ULong to a signed Long by keeping its bits, so ULong.MAX_VALUE travels as -1 and lifts
 * back. It occupies 8 bytes.
 */
package uniffi.gardanor

object FfiConverterULong: FfiConverter<ULong, Long> {
    override fun lift(value: Long): ULong = value.toULong()

    override fun read(buf: ByteBuffer): ULong = lift(buf.getLong())

    override fun lower(value: ULong): Long = value.toLong()

    override fun allocationSize(value: ULong) = 8UL

    override fun write(value: ULong, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}
