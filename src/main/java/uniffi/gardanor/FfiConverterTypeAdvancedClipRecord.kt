/*
 * Encodes an AdvancedClipRecord as its speed-point sequence followed by three doubles (zoom,
 * offsetX, offsetY), handing each field to its own converter. Read rebuilds the record by position
 * in that same order.
 */
package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
public object FfiConverterTypeAdvancedClipRecord: FfiConverterRustBuffer<AdvancedClipRecord> {
    override fun read(buf: ByteBuffer): AdvancedClipRecord {
        return AdvancedClipRecord(
            FfiConverterSequenceTypeSpeedPointRecord.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: AdvancedClipRecord): ULong {
        return FfiConverterSequenceTypeSpeedPointRecord.allocationSize(value.`points`) +
            FfiConverterDouble.allocationSize(value.`zoom`) +
            FfiConverterDouble.allocationSize(value.`offsetX`) +
            FfiConverterDouble.allocationSize(value.`offsetY`)
    }

    /**
     * The field order here must mirror read. Swapping zoom and an offset would still decode
     * without error, since all three are doubles, but would give wrong values.
     */
    override fun write(value: AdvancedClipRecord, buf: ByteBuffer) {
        FfiConverterSequenceTypeSpeedPointRecord.write(value.`points`, buf)
        FfiConverterDouble.write(value.`zoom`, buf)
        FfiConverterDouble.write(value.`offsetX`, buf)
        FfiConverterDouble.write(value.`offsetY`, buf)
    }
}
