/*
 * Converts OverlayRecord to and from a byte buffer as seventeen fields written back to back. The
 * String, OverlayKind and SubtitleStyleRecord parts use their own converters. read rebuilds the
 * record by position, so the field order in read, allocationSize and write must match the
 * constructor's parameter order. Many neighbouring fields are doubles, so a mismatch puts values
 * in the wrong fields without any error.
 */
package uniffi.gardanor

internal object FfiConverterTypeOverlayRecord: FfiConverterRustBuffer<OverlayRecord> {
    override fun read(buf: ByteBuffer): OverlayRecord {
        return OverlayRecord(
            FfiConverterString.read(buf),
            FfiConverterTypeOverlayKind.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeSubtitleStyleRecord.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The size depends on the content. The eleven doubles, the 4-byte kind and the two booleans
     * give a fixed 11×8 + 4 + 2 = 94 bytes, and the lengths of id, text and the encoded style are
     * added to that.
     */
    override fun allocationSize(value: OverlayRecord) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterTypeOverlayKind.allocationSize(value.`kind`) +
            FfiConverterDouble.allocationSize(value.`startTime`) +
            FfiConverterDouble.allocationSize(value.`endTime`) +
            FfiConverterDouble.allocationSize(value.`positionX`) +
            FfiConverterDouble.allocationSize(value.`positionY`) +
            FfiConverterDouble.allocationSize(value.`width`) +
            FfiConverterDouble.allocationSize(value.`height`) +
            FfiConverterDouble.allocationSize(value.`rotation`) +
            FfiConverterDouble.allocationSize(value.`opacity`) +
            FfiConverterBoolean.allocationSize(value.`isVisible`) +
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterTypeSubtitleStyleRecord.allocationSize(value.`style`) +
            FfiConverterDouble.allocationSize(value.`padding`) +
            FfiConverterDouble.allocationSize(value.`imageWidth`) +
            FfiConverterDouble.allocationSize(value.`imageHeight`) +
            FfiConverterBoolean.allocationSize(value.`maintainAspectRatio`)
    )

    override fun write(value: OverlayRecord, buf: ByteBuffer) {
        // id varies in length, so the offset of every later field depends on it. A field can only
        // be reached by decoding all the fields before it.
        FfiConverterString.write(value.`id`, buf)
        FfiConverterTypeOverlayKind.write(value.`kind`, buf)
        FfiConverterDouble.write(value.`startTime`, buf)
        FfiConverterDouble.write(value.`endTime`, buf)
        FfiConverterDouble.write(value.`positionX`, buf)
        FfiConverterDouble.write(value.`positionY`, buf)
        FfiConverterDouble.write(value.`width`, buf)
        FfiConverterDouble.write(value.`height`, buf)
        FfiConverterDouble.write(value.`rotation`, buf)
        FfiConverterDouble.write(value.`opacity`, buf)
        FfiConverterBoolean.write(value.`isVisible`, buf)
        FfiConverterString.write(value.`text`, buf)
        // The style is written inline by its own converter, so a change to its layout shifts
        // padding and every field after it.
        FfiConverterTypeSubtitleStyleRecord.write(value.`style`, buf)
        FfiConverterDouble.write(value.`padding`, buf)
        FfiConverterDouble.write(value.`imageWidth`, buf)
        FfiConverterDouble.write(value.`imageHeight`, buf)
        FfiConverterBoolean.write(value.`maintainAspectRatio`, buf)
    }
}
