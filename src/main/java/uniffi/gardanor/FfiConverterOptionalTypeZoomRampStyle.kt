/*
 * Serializes an optional ZoomRampStyle as a one-byte tag, 0 for none, or 1 followed by the style's
 * own encoding.
 */
package uniffi.gardanor

object FfiConverterOptionalTypeZoomRampStyle: FfiConverterRustBuffer<ZoomRampStyle?> {
    override fun read(buf: ByteBuffer): ZoomRampStyle? {
        // Any nonzero tag counts as present and hands the remaining bytes to the style converter.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeZoomRampStyle.read(buf)
    }

    override fun allocationSize(value: ZoomRampStyle?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeZoomRampStyle.allocationSize(value)
        }
    }

    override fun write(value: ZoomRampStyle?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeZoomRampStyle.write(value, buf)
        }
    }
}
