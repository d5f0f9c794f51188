/*
 * Maps UInt to a signed Int by keeping its bits, so 4294967295u travels as -1 and lifts back
 * unchanged. It occupies 4 bytes.
 */
package uniffi.gardanor

object FfiConverterUInt: FfiConverter<UInt, Int> {
    override fun lift(value: Int): UInt = value.toUInt()

    override fun read(buf: ByteBuffer): UInt = lift(buf.getInt())

    override fun lower(value: UInt): Int = value.toInt()

    override fun allocationSize(value: UInt) = 4UL

    override fun write(value: UInt, buf: ByteBuffer) {
        buf.putInt(lower(value))
    }
}
