/*
 * Encodes a DetectedSegment list as a 4-byte count followed by each element in order, and decodes
 * that same layout back through the element converter.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeDetectedSegment: FfiConverterRustBuffer<List<DetectedSegment>> {
    override fun read(buf: ByteBuffer): List<DetectedSegment> {
        val len = buf.getInt()
        return List<DetectedSegment>(len) {
            FfiConverterTypeDetectedSegment.read(buf)
        }
    }

    override fun allocationSize(value: List<DetectedSegment>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeDetectedSegment.allocationSize(it) }
        // An empty list still takes 4 bytes; two elements needing 10 and 6 bytes give 4 + 16 = 20.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<DetectedSegment>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeDetectedSegment.write(it, buf)
        }
    }
}
