/*
 * Serializes an optional ImportProgress by writing a leading 1 and the
 * FfiConverterTypeImportProgress encoding, or a lone 0 when the value is null; read reverses this.
 */
package uniffi.gardanor

public object FfiConverterOptionalTypeImportProgress: FfiConverterRustBuffer<ImportProgress?> {
    override fun read(buf: ByteBuffer): ImportProgress? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeImportProgress.read(buf)
    }

    override fun allocationSize(value: ImportProgress?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For example, a present value sized n bytes by the inner converter needs n + 1.
            return 1UL + FfiConverterTypeImportProgress.allocationSize(value)
        }
    }

    override fun write(value: ImportProgress?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeImportProgress.write(value, buf)
        }
    }
}
