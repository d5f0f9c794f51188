/*
 * Reads and writes an optional TranscriptRecord, using a single tag byte of 0 for absence or 1 for
 * presence, with the FfiConverterTypeTranscriptRecord bytes appended only in the present case.
 */
package uniffi.gardanor

public object FfiConverterOptionalTypeTranscriptRecord: FfiConverterRustBuffer<TranscriptRecord?> {
    override fun read(buf: ByteBuffer): TranscriptRecord? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeTranscriptRecord.read(buf)
    }

    override fun allocationSize(value: TranscriptRecord?): ULong {
        if (value == null) {
            // Nothing follows a 0 tag, so null costs exactly one byte.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeTranscriptRecord.allocationSize(value)
        }
    }

    override fun write(value: TranscriptRecord?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeTranscriptRecord.write(value, buf)
        }
    }
}
