/*
 * Converts an AudioClipSettingsRecord to and from a buffer as four Doubles, a Boolean, then two
 * more Doubles. read, allocationSize and write each walk the fields in that same order, and that
 * sequence is all that defines where each value sits in the buffer.
 */
package uniffi.gardanor

public object FfiConverterTypeAudioClipSettingsRecord: FfiConverterRustBuffer<AudioClipSettingsRecord> {
    override fun read(buf: ByteBuffer): AudioClipSettingsRecord {
        return AudioClipSettingsRecord(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    /**
     * The sum covers six Doubles and one Boolean. If the Double converter takes 8 bytes and the
     * Boolean one, the record needs 6 × 8 + 1 = 49 bytes whatever the field values are.
     */
    override fun allocationSize(value: AudioClipSettingsRecord) = (
            FfiConverterDouble.allocationSize(value.`startTime`) +
            FfiConverterDouble.allocationSize(value.`sourceStart`) +
            FfiConverterDouble.allocationSize(value.`sourceEnd`) +
            FfiConverterDouble.allocationSize(value.`volume`) +
            FfiConverterBoolean.allocationSize(value.`muted`) +
            FfiConverterDouble.allocationSize(value.`fadeIn`) +
            FfiConverterDouble.allocationSize(value.`fadeOut`)
    )

    /**
     * muted sits between volume and fadeIn, so the Boolean must be written fifth to line up with
     * the fifth constructor argument in read.
     */
    override fun write(value: AudioClipSettingsRecord, buf: ByteBuffer) {
            FfiConverterDouble.write(value.`startTime`, buf)
            FfiConverterDouble.write(value.`sourceStart`, buf)
            FfiConverterDouble.write(value.`sourceEnd`, buf)
            FfiConverterDouble.write(value.`volume`, buf)
            FfiConverterBoolean.write(value.`muted`, buf)
            FfiConverterDouble.write(value.`fadeIn`, buf)
            FfiConverterDouble.write(value.`fadeOut`, buf)
    }
}
