/*
 * Maps FontWeightRecord lists to a 4-byte count followed by the records in list order, sizing,
 * writing and reading each record through its own converter.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeFontWeightRecord: FfiConverterRustBuffer<List<FontWeightRecord>> {
    override fun read(buf: ByteBuffer): List<FontWeightRecord> {
        val len = buf.getInt()
        return List<FontWeightRecord>(len) {
            FfiConverterTypeFontWeightRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<FontWeightRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeFontWeightRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FontWeightRecord>, buf: ByteBuffer) {
        // The count goes first so that read knows how many records follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFontWeightRecord.write(it, buf)
        }
    }
}
