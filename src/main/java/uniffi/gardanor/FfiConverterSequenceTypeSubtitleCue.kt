/*
 * Reads and writes a List<SubtitleCue> as a 4-byte count followed by each cue's encoding, in
 * order.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeSubtitleCue: FfiConverterRustBuffer<List<SubtitleCue>> {
    override fun read(buf: ByteBuffer): List<SubtitleCue> {
        val len = buf.getInt()
        return List<SubtitleCue>(len) {
            FfiConverterTypeSubtitleCue.read(buf)
        }
    }

    override fun allocationSize(value: List<SubtitleCue>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeSubtitleCue.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<SubtitleCue>, buf: ByteBuffer) {
        // The count must be written first, because read uses it to know how many cues follow.
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeSubtitleCue.write(it, buf)
        }
    }
}
