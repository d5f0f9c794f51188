/*
 * Serializes a List<Float> as a 4-byte signed count followed by each float in order through
 * FfiConverterFloat. read, allocationSize and write must all keep this same count-then-items
 * layout.
 */
package uniffi.gardanor

object FfiConverterSequenceFloat: FfiConverterRustBuffer<List<Float>> {
    override fun read(buf: ByteBuffer): List<Float> = List<Float>(buf.getInt()) {
        FfiConverterFloat.read(buf)
    }

    override fun allocationSize(value: List<Float>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterFloat.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Float>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterFloat.write(it, buf)
        }
    }
}
