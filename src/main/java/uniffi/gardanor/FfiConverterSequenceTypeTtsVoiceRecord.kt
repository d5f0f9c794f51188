/*
 * Converts a list of TtsVoiceRecord values to and from a buffer laid out as a 4-byte element count
 * followed by each record's encoding in list order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeTtsVoiceRecord : FfiConverterRustBuffer<List<TtsVoiceRecord>> {
    /**
     * Reads the count first and then exactly that many records, leaving the buffer positioned
     * after the last one.
     */
    override fun read(buf: ByteBuffer) = List<TtsVoiceRecord>(buf.getInt()) {
        FfiConverterTypeTtsVoiceRecord.read(buf)
    }

    /**
     * Must cover the bytes write emits: 4 for the count from putInt plus each record's own
     * allocationSize.
     */
    override fun allocationSize(value: List<TtsVoiceRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeTtsVoiceRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<TtsVoiceRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeTtsVoiceRecord.write(it, buf)
        }
    }
}
