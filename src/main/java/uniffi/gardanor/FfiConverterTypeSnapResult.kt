/*
 * Converts a SnapResult to and from RustBuffer bytes as two coordinates followed by two flags,
 * with read and write sharing one order.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

public object FfiConverterTypeSnapResult: FfiConverterRustBuffer<SnapResult> {
    override fun read(buf: ByteBuffer): SnapResult {
        return SnapResult(
            x = FfiConverterDouble.read(buf),
            y = FfiConverterDouble.read(buf),
            snappedX = FfiConverterBoolean.read(buf),
            snappedY = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Each Boolean takes one byte, so the size is always 8 + 8 + 1 + 1 = 18 bytes.
     */
    override fun allocationSize(value: SnapResult) = (
            FfiConverterDouble.allocationSize(value.x) +
            FfiConverterDouble.allocationSize(value.y) +
            FfiConverterBoolean.allocationSize(value.snappedX) +
            FfiConverterBoolean.allocationSize(value.snappedY)
    )

    override fun write(value: SnapResult, buf: ByteBuffer) {
            // Coordinates are written before flags, and the read side expects x, y, snappedX and
            // snappedY in that sequence.
            FfiConverterDouble.write(value.x, buf)
            FfiConverterDouble.write(value.y, buf)
            FfiConverterBoolean.write(value.snappedX, buf)
            FfiConverterBoolean.write(value.snappedY, buf)
    }
}
