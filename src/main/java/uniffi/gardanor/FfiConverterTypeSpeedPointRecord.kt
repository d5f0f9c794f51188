/*
 * Serializes SpeedPointRecord as two doubles, position and then speed. read rebuilds the record by
 * position, so its order must match the order write uses.
 */
package uniffi.gardanor

public object FfiConverterTypeSpeedPointRecord: FfiConverterRustBuffer<SpeedPointRecord> {
    override fun read(buf: ByteBuffer): SpeedPointRecord {
        return SpeedPointRecord(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    /**
     * Must cover exactly the fields that write emits, or the reported size will not match the
     * bytes written.
     */
    override fun allocationSize(value: SpeedPointRecord) = (
            FfiConverterDouble.allocationSize(value.`position`) +
            FfiConverterDouble.allocationSize(value.`speed`)
    )

    override fun write(value: SpeedPointRecord, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`position`, buf)
        FfiConverterDouble.write(value.`speed`, buf)
    }
}
