package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@OptIn(ExperimentalStdlibApi::class)
@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeAiToolResultRecord: FfiConverterRustBuffer<List<AiToolResultRecord>> {
    override fun read(buf: ByteBuffer): List<AiToolResultRecord> {
        val len = buf.getInt()
        return List<AiToolResultRecord>(len) {
            FfiConverterTypeAiToolResultRecord.read(buf)
        }
    }

    /**
     * This must be at least what write emits: 4 bytes for the count plus each item's size. An
     * empty list takes 4 bytes, and two 10-byte items take 24.
     */
    override fun allocationSize(value: List<AiToolResultRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeAiToolResultRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<AiToolResultRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeAiToolResultRecord.write(it, buf)
        }
    }
}
