/*
 * Turns a list of AiChatSummaryRecord into a buffer and back. The layout is an Int count followed
 * by each item in list order, and FfiConverterTypeAiChatSummaryRecord encodes each item.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@OptIn(ExperimentalStdlibApi::class)
@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeAiChatSummaryRecord: FfiConverterRustBuffer<List<AiChatSummaryRecord>> {
    override fun read(buf: ByteBuffer): List<AiChatSummaryRecord> {
        val len = buf.getInt()
        // List(len) runs this lambda for each index in order, so each item is read where the
        // previous one ended; a negative count makes List throw.
        return List<AiChatSummaryRecord>(len) {
            FfiConverterTypeAiChatSummaryRecord.read(buf)
        }
    }

    override fun allocationSize(value: List<AiChatSummaryRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeAiChatSummaryRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AiChatSummaryRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAiChatSummaryRecord.write(it, buf)
        }
    }
}
