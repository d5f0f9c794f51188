/*
 * Encodes a list of SubtitleCueWord values as a 4-byte element count followed by each element in
 * list order, and decodes it back the same way; allocationSize sizes the buffer that write fills.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeSubtitleCueWord : FfiConverterRustBuffer<List<SubtitleCueWord>> {
    override fun read(buf: ByteBuffer) = List<SubtitleCueWord>(buf.getInt()) {
        FfiConverterTypeSubtitleCueWord.read(buf)
    }

    override fun allocationSize(value: List<SubtitleCueWord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeSubtitleCueWord.allocationSize(it) }
        // An empty list takes 4 bytes, just the zero count.
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SubtitleCueWord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSubtitleCueWord.write(it, buf)
        }
    }
}
