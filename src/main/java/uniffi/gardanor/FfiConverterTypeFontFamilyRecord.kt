/*
 * Converts a FontFamilyRecord to and from a byte buffer as id, displayName, then the weights
 * string list. read, allocationSize and write all walk the fields in that same order, so the bytes
 * write lays down are consumed field for field by read.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeFontFamilyRecord: FfiConverterRustBuffer<FontFamilyRecord> {
    override fun read(buf: ByteBuffer): FontFamilyRecord {
        return FontFamilyRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterSequenceString.read(buf),
        )
    }

    override fun allocationSize(value: FontFamilyRecord): ULong = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`displayName`) +
            FfiConverterSequenceString.allocationSize(value.`weights`)
    )

    override fun write(value: FontFamilyRecord, buf: ByteBuffer) {
        // id and displayName are both strings, so swapping their order here but not in read would
        // raise no error and would quietly exchange the two values.
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`displayName`, buf)
        FfiConverterSequenceString.write(value.`weights`, buf)
    }
}
