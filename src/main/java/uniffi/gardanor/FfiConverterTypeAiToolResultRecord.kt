/*
 * Encodes an AiToolResultRecord as three strings followed by a Boolean, and read, allocationSize
 * and write all share that fixed order.
 */
package uniffi.gardanor

public object FfiConverterTypeAiToolResultRecord: FfiConverterRustBuffer<AiToolResultRecord> {
    override fun read(buf: ByteBuffer): AiToolResultRecord {
        return AiToolResultRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: AiToolResultRecord) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`toolName`) +
            FfiConverterString.allocationSize(value.`content`) +
            FfiConverterBoolean.allocationSize(value.`isError`)
    )

    /**
     * The strings go out as id, toolName, then content. read hands them to the constructor in that
     * order, so the constructor's first three parameters must match it.
     */
    override fun write(value: AiToolResultRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.`id`, buf)
            FfiConverterString.write(value.`toolName`, buf)
            FfiConverterString.write(value.`content`, buf)
            FfiConverterBoolean.write(value.`isError`, buf)
    }
}
