/*
 * Serializes a List<AiChatMessageRecord> as a 4-byte count followed by each record in turn,
 * delegating every element to FfiConverterTypeAiChatMessageRecord.
 */
package uniffi.gardanor

object FfiConverterSequenceTypeAiChatMessageRecord: FfiConverterRustBuffer<List<AiChatMessageRecord>> {
    /**
     * The count read first fixes the list size, so a negative count makes the List constructor
     * throw before any record is read.
     */
    override fun read(buf: ByteBuffer): List<AiChatMessageRecord> = List<AiChatMessageRecord>(buf.getInt()) {
        FfiConverterTypeAiChatMessageRecord.read(buf)
    }

    override fun allocationSize(value: List<AiChatMessageRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeAiChatMessageRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AiChatMessageRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeAiChatMessageRecord.write(it, buf)
        }
    }
}
