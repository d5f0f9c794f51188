/*
 * Converts a FontWeightRecord to and from a byte buffer as two strings, id then displayName, and
 * allocationSize adds the two string sizes to get the space write needs.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeFontWeightRecord: FfiConverterRustBuffer<FontWeightRecord> {
    override fun read(buf: ByteBuffer): FontWeightRecord {
        return FontWeightRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    override fun allocationSize(value: FontWeightRecord): ULong = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`displayName`)
    )

    override fun write(value: FontWeightRecord, buf: ByteBuffer) {
        // This must stay first to match read, which passes the first string it decodes to the
        // constructor's first parameter.
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`displayName`, buf)
    }
}
