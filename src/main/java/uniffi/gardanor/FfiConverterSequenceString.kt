/*
 * Serializes a List<String> as a 4-byte count followed by each string encoded in turn by
 * FfiConverterString, with the same layout on read and write.
 */
package uniffi.gardanor

object FfiConverterSequenceString: FfiConverterRustBuffer<List<String>> {
    override fun read(buf: ByteBuffer): List<String> = List<String>(buf.getInt()) {
        FfiConverterString.read(buf)
    }

    override fun allocationSize(value: List<String>): ULong {
        val sizeForLength = 4UL
        // The total depends on each string's own encoded size, not only on how many strings the
        // list holds.
        val sizeForItems = value.sumOf { FfiConverterString.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<String>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterString.write(it, buf)
        }
    }
}
