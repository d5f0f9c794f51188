/*
 * Serializes a list of TimeRange values as a 4-byte count followed by each element, and reads it
 * back by taking the count and decoding that many elements in order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeTimeRange : FfiConverterRustBuffer<List<TimeRange>> {
    override fun read(buf: ByteBuffer) = List<TimeRange>(buf.getInt()) {
        FfiConverterTypeTimeRange.read(buf)
    }

    override fun allocationSize(value: List<TimeRange>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeTimeRange.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TimeRange>, buf: ByteBuffer) {
        // The count goes first because read uses it to size the list.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTimeRange.write(it, buf)
        }
    }
}
