/*
 * Maps UByte to a signed Byte by keeping its bits, so 255u travels as -1 and lifts back to 255u.
 * On the wire it takes one byte.
 */
package uniffi.gardanor

object FfiConverterUByte: FfiConverter<UByte, Byte> {
    override fun lift(value: Byte): UByte = value.toUByte()

    override fun read(buf: ByteBuffer): UByte = lift(buf.get())

    override fun lower(value: UByte): Byte = value.toByte()

    override fun allocationSize(value: UByte) = 1UL

    override fun write(value: UByte, buf: ByteBuffer) {
        buf.put(lower(value))
    }
}
