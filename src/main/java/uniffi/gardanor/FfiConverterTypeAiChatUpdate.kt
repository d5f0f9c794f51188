/*
 * Encodes an AiChatUpdate as an optional message list, the streaming text, an optional tool status
 * and a context-compressed flag, each through its own converter. Read takes them back in this
 * order and builds the update by position.
 */
package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
public object FfiConverterTypeAiChatUpdate: FfiConverterRustBuffer<AiChatUpdate> {
    override fun read(buf: ByteBuffer): AiChatUpdate {
        return AiChatUpdate(
            FfiConverterOptionalSequenceTypeAiChatMessageRecord.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: AiChatUpdate): ULong {
        return FfiConverterOptionalSequenceTypeAiChatMessageRecord.allocationSize(value.`messages`) +
            FfiConverterString.allocationSize(value.`streamingText`) +
            FfiConverterOptionalString.allocationSize(value.`toolStatus`) +
            FfiConverterBoolean.allocationSize(value.`contextCompressed`)
    }

    override fun write(value: AiChatUpdate, buf: ByteBuffer) {
        // messages and toolStatus go through Optional converters so they may be null, while
        // streamingText is a non-null String.
        FfiConverterOptionalSequenceTypeAiChatMessageRecord.write(value.`messages`, buf)
        FfiConverterString.write(value.`streamingText`, buf)
        FfiConverterOptionalString.write(value.`toolStatus`, buf)
        FfiConverterBoolean.write(value.`contextCompressed`, buf)
    }
}
