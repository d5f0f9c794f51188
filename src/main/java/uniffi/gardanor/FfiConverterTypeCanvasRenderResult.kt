/*
 * Converts a CanvasRenderResult, whose one field is an optional error string, to and from a
 * buffer, leaving all encoding to the optional-string converter.
 */
package uniffi.gardanor

public object FfiConverterTypeCanvasRenderResult: FfiConverterRustBuffer<CanvasRenderResult> {
    override fun read(buf: ByteBuffer): CanvasRenderResult {
        return CanvasRenderResult(
            FfiConverterOptionalString.read(buf),
        )
    }

    override fun allocationSize(value: CanvasRenderResult) = (
        FfiConverterOptionalString.allocationSize(value.`error`)
    )

    override fun write(value: CanvasRenderResult, buf: ByteBuffer) {
            FfiConverterOptionalString.write(value.`error`, buf)
    }
}
