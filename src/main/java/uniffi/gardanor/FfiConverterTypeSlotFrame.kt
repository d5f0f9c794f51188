/*
 * Serializes a SlotFrame as two UInts followed by a Double, reading and writing in that order.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

public object FfiConverterTypeSlotFrame: FfiConverterRustBuffer<SlotFrame> {
    override fun read(buf: ByteBuffer): SlotFrame {
        // Width is read before height, and both are UInt, so swapping them on one side would go
        // unnoticed while decoding.
        return SlotFrame(
            width = FfiConverterUInt.read(buf),
            height = FfiConverterUInt.read(buf),
            pts = FfiConverterDouble.read(buf),
        )
    }

    /**
     * The size is fixed at 4 + 4 + 8 = 16 bytes whatever the values.
     */
    override fun allocationSize(value: SlotFrame) = (
            FfiConverterUInt.allocationSize(value.width) +
            FfiConverterUInt.allocationSize(value.height) +
            FfiConverterDouble.allocationSize(value.pts)
    )

    override fun write(value: SlotFrame, buf: ByteBuffer) {
            FfiConverterUInt.write(value.width, buf)
            FfiConverterUInt.write(value.height, buf)
            FfiConverterDouble.write(value.pts, buf)
    }
}
