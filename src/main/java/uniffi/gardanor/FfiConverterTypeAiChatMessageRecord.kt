/*
 * Encodes an AiChatMessageRecord as id, role and text strings, then its tool-result sequence, then
 * the millisecond timestamp, each through its field converter. Read consumes the buffer in exactly
 * this order and passes the values by position to the constructor.
 */
package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
public object FfiConverterTypeAiChatMessageRecord: FfiConverterRustBuffer<AiChatMessageRecord> {
    override fun read(buf: ByteBuffer): AiChatMessageRecord {
        return AiChatMessageRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeAiToolResultRecord.read(buf),
            FfiConverterLong.read(buf),
        )
    }

    /**
     * Sums the per-field estimates, and the string parts overshoot: text "hi" reserves 4 + 2×3 =
     * 10 bytes but writes only 6.
     */
    override fun allocationSize(value: AiChatMessageRecord): ULong {
        return FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`role`) +
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterSequenceTypeAiToolResultRecord.allocationSize(value.`toolResults`) +
            FfiConverterLong.allocationSize(value.`timestampMillis`)
    }

    override fun write(value: AiChatMessageRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`role`, buf)
        FfiConverterString.write(value.`text`, buf)
        FfiConverterSequenceTypeAiToolResultRecord.write(value.`toolResults`, buf)
        FfiConverterLong.write(value.`timestampMillis`, buf)
    }
}
