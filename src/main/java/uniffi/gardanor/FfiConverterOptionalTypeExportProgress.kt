/*
 * Wraps FfiConverterTypeExportProgress so an absent ExportProgress can cross the buffer: write
 * emits a tag byte then the payload, read checks the tag before delegating, and allocationSize
 * adds one byte for that tag.
 */
package uniffi.gardanor

public object FfiConverterOptionalTypeExportProgress: FfiConverterRustBuffer<ExportProgress?> {
    override fun read(buf: ByteBuffer): ExportProgress? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeExportProgress.read(buf)
    }

    override fun allocationSize(value: ExportProgress?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeExportProgress.allocationSize(value)
        }
    }

    override fun write(value: ExportProgress?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeExportProgress.write(value, buf)
        }
    }
}
