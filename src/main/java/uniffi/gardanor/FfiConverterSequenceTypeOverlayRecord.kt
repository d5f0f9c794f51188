/*
 * Moves a list of OverlayRecord through a byte buffer as a 4-byte count followed by each element's
 * own encoding. Because the elements are packed back to back, write and read must keep the same
 * element order.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeOverlayRecord: FfiConverterRustBuffer<List<OverlayRecord>> {
    override fun read(buf: ByteBuffer): List<OverlayRecord> {
        val len = buf.getInt()
        return List<OverlayRecord>(len) {
            FfiConverterTypeOverlayRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<OverlayRecord>): ULong {
        val sizeForLength = 4UL
        // For example, two records that need 10 and 6 bytes give 4 + 16 = 20 bytes in total.
        val sizeForItems = value.sumOf { FfiConverterTypeOverlayRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<OverlayRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeOverlayRecord.write(it, buf)
        }
    }
}
