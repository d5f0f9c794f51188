/*
 * Serializes a List<SoundLibraryRecord> into a buffer as an Int length prefix followed by the
 * elements back to back. allocationSize reports the number of bytes that write will fill.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeSoundLibraryRecord: FfiConverterRustBuffer<List<SoundLibraryRecord>> {
    override fun read(buf: ByteBuffer): List<SoundLibraryRecord> {
        val len = buf.getInt()
        // Elements are read strictly in sequence, because each element read advances the buffer
        // position past that element.
        return List<SoundLibraryRecord>(len) {
            FfiConverterTypeSoundLibraryRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<SoundLibraryRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeSoundLibraryRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SoundLibraryRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSoundLibraryRecord.write(it, buf)
        }
    }
}
