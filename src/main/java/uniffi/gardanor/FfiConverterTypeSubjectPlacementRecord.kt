/*
 * Serializes SubjectPlacementRecord as three doubles, x, y and scale. read takes them in the order
 * write emits them, and allocationSize sums their sizes.
 */
package uniffi.gardanor

public object FfiConverterTypeSubjectPlacementRecord: FfiConverterRustBuffer<SubjectPlacementRecord> {
    override fun read(buf: ByteBuffer): SubjectPlacementRecord {
        return SubjectPlacementRecord(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: SubjectPlacementRecord) = (
            FfiConverterDouble.allocationSize(value.`x`) +
            FfiConverterDouble.allocationSize(value.`y`) +
            FfiConverterDouble.allocationSize(value.`scale`)
    )

    /**
     * No field names are stored, so reordering these writes without matching read would make read
     * assign values to the wrong fields.
     */
    override fun write(value: SubjectPlacementRecord, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`x`, buf)
        FfiConverterDouble.write(value.`y`, buf)
        FfiConverterDouble.write(value.`scale`, buf)
    }
}
