/*
 * Serializes a WordRecord field by field in the fixed order id, text, start, end, timelineStart.
 * read, allocationSize and write must all keep that order, because the buffer carries no field
 * names.
 */
package uniffi.gardanor

object FfiConverterTypeWordRecord: FfiConverterRustBuffer<WordRecord> {
    override fun read(buf: ByteBuffer): WordRecord {
        // Positional constructor call: the two Strings and the two Doubles are read in the same
        // order in which write puts them.
        return WordRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalDouble.read(buf),
        )
    }

    /**
     * The size is the sum of each field's own converter size, and the optional timelineStart
     * counts through FfiConverterOptionalDouble.
     */
    override fun allocationSize(value: WordRecord) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterDouble.allocationSize(value.`start`) +
            FfiConverterDouble.allocationSize(value.`end`) +
            FfiConverterOptionalDouble.allocationSize(value.`timelineStart`)
    )

    override fun write(value: WordRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`text`, buf)
        FfiConverterDouble.write(value.`start`, buf)
        FfiConverterDouble.write(value.`end`, buf)
        FfiConverterOptionalDouble.write(value.`timelineStart`, buf)
    }
}
