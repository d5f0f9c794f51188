/*
 * Reads and writes FontFamilyRecord lists as a 4-byte count followed by each record's encoding,
 * handing every record to FfiConverterTypeFontFamilyRecord.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeFontFamilyRecord: FfiConverterRustBuffer<List<FontFamilyRecord>> {
    override fun read(buf: ByteBuffer): List<FontFamilyRecord> {
        val len = buf.getInt()
        // Each element read advances buf, so records come back in the same order that write put
        // them in.
        return List<FontFamilyRecord>(len) {
            FfiConverterTypeFontFamilyRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<FontFamilyRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeFontFamilyRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FontFamilyRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeFontFamilyRecord.write(it, buf)
        }
    }
}
