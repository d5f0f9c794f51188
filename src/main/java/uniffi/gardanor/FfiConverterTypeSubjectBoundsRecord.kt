/*
 * Serializes SubjectBoundsRecord as four doubles in the order x, y, width, height. read passes
 * them to the constructor by position, so read, write and allocationSize must keep the same field
 * list and order.
 */
package uniffi.gardanor

public object FfiConverterTypeSubjectBoundsRecord: FfiConverterRustBuffer<SubjectBoundsRecord> {
    override fun read(buf: ByteBuffer): SubjectBoundsRecord {
        // Arguments bind by position, so swapping two reads would silently exchange values such as
        // width and height.
        return SubjectBoundsRecord(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: SubjectBoundsRecord) = (
            FfiConverterDouble.allocationSize(value.`x`) +
            FfiConverterDouble.allocationSize(value.`y`) +
            FfiConverterDouble.allocationSize(value.`width`) +
            FfiConverterDouble.allocationSize(value.`height`)
    )

    override fun write(value: SubjectBoundsRecord, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`x`, buf)
        FfiConverterDouble.write(value.`y`, buf)
        FfiConverterDouble.write(value.`width`, buf)
        FfiConverterDouble.write(value.`height`, buf)
    }
}
