/*
 * Handles nullable SubjectBoundsRecord values for buffer transfer: the size, write and read paths
 * each treat the first byte as a null marker and hand the rest to
 * FfiConverterTypeSubjectBoundsRecord.
 */
package uniffi.gardanor

public object FfiConverterOptionalTypeSubjectBoundsRecord: FfiConverterRustBuffer<SubjectBoundsRecord?> {
    override fun read(buf: ByteBuffer): SubjectBoundsRecord? {
        // Any nonzero tag, not just 1, leads to decoding a record.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSubjectBoundsRecord.read(buf)
    }

    override fun allocationSize(value: SubjectBoundsRecord?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSubjectBoundsRecord.allocationSize(value)
        }
    }

    override fun write(value: SubjectBoundsRecord?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeSubjectBoundsRecord.write(value, buf)
        }
    }
}
