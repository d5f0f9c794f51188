/*
 * Serializes one SubtitleCueWord as its text first, then start and end as doubles, in the same
 * order in read, write and allocationSize.
 */
package uniffi.gardanor

public object FfiConverterTypeSubtitleCueWord: FfiConverterRustBuffer<SubtitleCueWord> {
    override fun read(buf: ByteBuffer): SubtitleCueWord {
        return SubtitleCueWord(
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: SubtitleCueWord) = (
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterDouble.allocationSize(value.`start`) +
            FfiConverterDouble.allocationSize(value.`end`)
    )

    /**
     * Text comes first here, while SubtitleCue writes its times first, so the two layouts differ
     * and cannot be read in place of each other.
     */
    override fun write(value: SubtitleCueWord, buf: ByteBuffer) {
        FfiConverterString.write(value.`text`, buf)
        FfiConverterDouble.write(value.`start`, buf)
        FfiConverterDouble.write(value.`end`, buf)
    }
}
