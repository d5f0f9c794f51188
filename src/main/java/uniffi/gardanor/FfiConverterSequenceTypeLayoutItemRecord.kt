/*
 * Converts LayoutItemRecord lists to and from a buffer: a 4-byte item count, then each item
 * encoded by FfiConverterTypeLayoutItemRecord in list order.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeLayoutItemRecord: FfiConverterRustBuffer<List<LayoutItemRecord>> {
    override fun read(buf: ByteBuffer): List<LayoutItemRecord> {
        val len = buf.getInt()
        return List<LayoutItemRecord>(len) {
            FfiConverterTypeLayoutItemRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<LayoutItemRecord>): ULong {
        val sizeForLength = 4UL
        // Item sizes are summed as ULong; three items of 8 bytes each give 24, plus 4 for the
        // count.
        val sizeForItems = value.sumOf { FfiConverterTypeLayoutItemRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LayoutItemRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLayoutItemRecord.write(it, buf)
        }
    }
}
