/*
 * Encodes an optional list of AiChatMessageRecord as a one-byte presence tag followed, when
 * present, by the list in the sequence converter's format, so all three methods must agree on that
 * leading byte.
 */
package uniffi.gardanor

public object FfiConverterOptionalSequenceTypeAiChatMessageRecord: FfiConverterRustBuffer<List<AiChatMessageRecord>?> {
    override fun read(buf: ByteBuffer): List<AiChatMessageRecord>? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // Only a zero tag means null; any other byte value falls through to reading the list.
        return FfiConverterSequenceTypeAiChatMessageRecord.read(buf)
    }

    override fun allocationSize(value: List<AiChatMessageRecord>?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterSequenceTypeAiChatMessageRecord.allocationSize(value)
        }
    }

    override fun write(value: List<AiChatMessageRecord>?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterSequenceTypeAiChatMessageRecord.write(value, buf)
        }
    }
}
