/*
 * Serializes LayoutEffectRecord lists as a 4-byte length and then each record in order;
 * allocationSize adds those 4 length bytes to every record's size, matching what write puts.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeLayoutEffectRecord: FfiConverterRustBuffer<List<LayoutEffectRecord>> {
    override fun read(buf: ByteBuffer): List<LayoutEffectRecord> {
        // The count is read before any record, in the same order that write uses.
        val len = buf.getInt()
        return List<LayoutEffectRecord>(len) {
            FfiConverterTypeLayoutEffectRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<LayoutEffectRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeLayoutEffectRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<LayoutEffectRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeLayoutEffectRecord.write(it, buf)
        }
    }
}
