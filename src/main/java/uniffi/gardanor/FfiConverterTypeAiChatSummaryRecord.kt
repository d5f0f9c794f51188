/*
 * Encodes an AiChatSummaryRecord as id and title strings, an unsigned message count, an update
 * time in milliseconds and an active flag, in that order. Read decodes the same sequence and
 * builds the record by position, so both sides must change together.
 */
package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
public object FfiConverterTypeAiChatSummaryRecord: FfiConverterRustBuffer<AiChatSummaryRecord> {
    override fun read(buf: ByteBuffer): AiChatSummaryRecord {
        return AiChatSummaryRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterLong.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: AiChatSummaryRecord): ULong {
        return FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`title`) +
            FfiConverterUInt.allocationSize(value.`messageCount`) +
            FfiConverterLong.allocationSize(value.`updatedAtMillis`) +
            FfiConverterBoolean.allocationSize(value.`isActive`)
    }

    override fun write(value: AiChatSummaryRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`title`, buf)
        // messageCount goes through the unsigned-int converter, unlike the signed Long used for
        // updatedAtMillis.
        FfiConverterUInt.write(value.`messageCount`, buf)
        FfiConverterLong.write(value.`updatedAtMillis`, buf)
        FfiConverterBoolean.write(value.`isActive`, buf)
    }
}
