/*
 * Turns a list of TrackSnapshot values into a 4-byte count plus each element's own encoding, and
 * back again; write and read must keep the same order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeTrackSnapshot : FfiConverterRustBuffer<List<TrackSnapshot>> {
    override fun read(buf: ByteBuffer) = List<TrackSnapshot>(buf.getInt()) {
        FfiConverterTypeTrackSnapshot.read(buf)
    }

    override fun allocationSize(value: List<TrackSnapshot>): ULong {
        val sizeForLength = 4UL
        // Two elements of 10 bytes each give 4 + 20 = 24 bytes.
        val sizeForItems = value.sumOf { FfiConverterTypeTrackSnapshot.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TrackSnapshot>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTrackSnapshot.write(it, buf)
        }
    }
}
