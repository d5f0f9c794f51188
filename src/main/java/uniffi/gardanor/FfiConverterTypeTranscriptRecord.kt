/*
 * Serializes a TranscriptRecord as its text, then its language, then its word list, each through
 * its own converter; allocationSize adds up the same parts.
 */
package uniffi.gardanor

public object FfiConverterTypeTranscriptRecord: FfiConverterRustBuffer<TranscriptRecord> {
    override fun read(buf: ByteBuffer): TranscriptRecord {
        // Only position tells the two string reads apart: the first becomes text and the second
        // language, matching the order write uses.
        return TranscriptRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceTypeWordRecord.read(buf),
        )
    }

    override fun allocationSize(value: TranscriptRecord): ULong = (
            FfiConverterString.allocationSize(value.`text`) +
            FfiConverterString.allocationSize(value.`language`) +
            FfiConverterSequenceTypeWordRecord.allocationSize(value.`words`)
    )

    override fun write(value: TranscriptRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.`text`, buf)
            FfiConverterString.write(value.`language`, buf)
            FfiConverterSequenceTypeWordRecord.write(value.`words`, buf)
    }
}
