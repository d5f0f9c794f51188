/*
 * Writes a list of WordRecord values as a 4-byte count followed by each record in order, and reads
 * them back into a list of the same size and order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeWordRecord : FfiConverterRustBuffer<List<WordRecord>> {
    override fun read(buf: ByteBuffer) = List<WordRecord>(buf.getInt()) {
        FfiConverterTypeWordRecord.read(buf)
    }

    override fun allocationSize(value: List<WordRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeWordRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<WordRecord>, buf: ByteBuffer) {
        // The count is written as an Int, matching the getInt in read.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeWordRecord.write(it, buf)
        }
    }
}
