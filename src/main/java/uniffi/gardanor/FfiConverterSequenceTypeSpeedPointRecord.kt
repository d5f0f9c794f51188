/*
 * Converts a List<SpeedPointRecord> to and from a length-prefixed byte layout. The element
 * converter encodes each item, while this object handles only the count and the order.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeSpeedPointRecord: FfiConverterRustBuffer<List<SpeedPointRecord>> {
    override fun read(buf: ByteBuffer): List<SpeedPointRecord> {
        val len = buf.getInt()
        return List<SpeedPointRecord>(len) {
            FfiConverterTypeSpeedPointRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<SpeedPointRecord>): ULong {
        // These 4 bytes hold the Int written by putInt below, so an empty list needs exactly 4
        // bytes.
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeSpeedPointRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SpeedPointRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSpeedPointRecord.write(it, buf)
        }
    }
}
