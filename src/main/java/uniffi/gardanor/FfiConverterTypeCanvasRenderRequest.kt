/*
 * Serializes a CanvasRenderRequest to and from a shared byte buffer as six fields in a fixed
 * order: a string, three unsigned ints, a double and a final string.
 */
package uniffi.gardanor

public object FfiConverterTypeCanvasRenderRequest: FfiConverterRustBuffer<CanvasRenderRequest> {
    override fun read(buf: ByteBuffer): CanvasRenderRequest {
        // Kotlin evaluates these arguments left to right, so each read takes bytes in the order
        // write put them; reordering either side shifts every later field.
        return CanvasRenderRequest(
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * This sum must be at least what write puts, or the buffer is too small.
     */
    override fun allocationSize(value: CanvasRenderRequest) = (
        FfiConverterString.allocationSize(value.`source`) +
        FfiConverterUInt.allocationSize(value.`width`) +
        FfiConverterUInt.allocationSize(value.`height`) +
        FfiConverterUInt.allocationSize(value.`fps`) +
        FfiConverterDouble.allocationSize(value.`duration`) +
        FfiConverterString.allocationSize(value.`outputPath`)
    )

    /**
     * This order must match read and the constructor's parameter order, or values land in the
     * wrong fields.
     */
    override fun write(value: CanvasRenderRequest, buf: ByteBuffer) {
            FfiConverterString.write(value.`source`, buf)
            FfiConverterUInt.write(value.`width`, buf)
            FfiConverterUInt.write(value.`height`, buf)
            FfiConverterUInt.write(value.`fps`, buf)
            FfiConverterDouble.write(value.`duration`, buf)
            FfiConverterString.write(value.`outputPath`, buf)
    }
}
