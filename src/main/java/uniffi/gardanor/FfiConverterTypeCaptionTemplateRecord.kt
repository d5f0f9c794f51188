/*
 * Serializes a CaptionTemplateRecord as three strings followed by a nested subtitle style record,
 * which its own converter encodes in place in the same buffer.
 */
package uniffi.gardanor

public object FfiConverterTypeCaptionTemplateRecord: FfiConverterRustBuffer<CaptionTemplateRecord> {
    override fun read(buf: ByteBuffer): CaptionTemplateRecord {
        return CaptionTemplateRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeSubtitleStyleRecord.read(buf),
        )
    }

    /**
     * The total includes the nested style's own size, so one buffer can hold the whole record.
     */
    override fun allocationSize(value: CaptionTemplateRecord) = (
        FfiConverterString.allocationSize(value.`id`) +
        FfiConverterString.allocationSize(value.`displayName`) +
        FfiConverterString.allocationSize(value.`sampleText`) +
        FfiConverterTypeSubtitleStyleRecord.allocationSize(value.`style`)
    )

    /**
     * Field order matches read.
     */
    override fun write(value: CaptionTemplateRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`displayName`, buf)
            FfiConverterString.write(value.`sampleText`, buf)
            FfiConverterTypeSubtitleStyleRecord.write(value.`style`, buf)
    }
}
