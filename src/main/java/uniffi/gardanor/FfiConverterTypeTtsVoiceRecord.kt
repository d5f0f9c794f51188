/*
 * Serializes a TtsVoiceRecord as three strings followed by an optional preview string. Each field
 * goes through its own converter, and the buffer is sized with the sum of their allocation sizes.
 */
package uniffi.gardanor

public object FfiConverterTypeTtsVoiceRecord: FfiConverterRustBuffer<TtsVoiceRecord> {
    override fun read(buf: ByteBuffer): TtsVoiceRecord {
        // The arguments are positional, so the three string reads map to voiceId, name and
        // category only because write puts them out in that order.
        return TtsVoiceRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: TtsVoiceRecord): ULong = (
            FfiConverterString.allocationSize(value.`voiceId`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterString.allocationSize(value.`category`) +
            FfiConverterOptionalString.allocationSize(value.`previewUrl`)
    )

    override fun write(value: TtsVoiceRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.`voiceId`, buf)
            FfiConverterString.write(value.`name`, buf)
            FfiConverterString.write(value.`category`, buf)
            FfiConverterOptionalString.write(value.`previewUrl`, buf)
    }
}
