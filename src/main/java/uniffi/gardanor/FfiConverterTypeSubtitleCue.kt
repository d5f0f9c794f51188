/*
 * Serializes SubtitleCue as start, end, text and then its list of words, and hands the list to the
 * sequence converter for SubtitleCueWord. read, write and allocationSize walk the same four fields
 * in the same order.
 */
package uniffi.gardanor

public object FfiConverterTypeSubtitleCue: FfiConverterRustBuffer<SubtitleCue> {
    override fun read(buf: ByteBuffer): SubtitleCue {
        return SubtitleCue(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeSubtitleCueWord.read(buf),
        )
    }

    /**
     * Unlike the records made only of doubles, this size varies with the text and with the number
     * and content of the words.
     */
    override fun allocationSize(value: SubtitleCue) = (
            FfiConverterDouble.allocationSize(value.`start`) +
            FfiConverterDouble.allocationSize(value.`end`) +
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterSequenceTypeSubtitleCueWord.allocationSize(value.`words`)
    )

    override fun write(value: SubtitleCue, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`start`, buf)
        FfiConverterDouble.write(value.`end`, buf)
        FfiConverterString.write(value.`text`, buf)
        FfiConverterSequenceTypeSubtitleCueWord.write(value.`words`, buf)
    }
}
