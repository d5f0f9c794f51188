/*
 * Carries a nullable SlotFrame through a byte buffer as one presence byte followed by the
 * FfiConverterTypeSlotFrame payload when a frame exists.
 */
package uniffi.gardanor

public object FfiConverterOptionalTypeSlotFrame: FfiConverterRustBuffer<SlotFrame?> {
    override fun read(buf: ByteBuffer): SlotFrame? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeSlotFrame.read(buf)
    }

    override fun allocationSize(value: SlotFrame?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeSlotFrame.allocationSize(value)
        }
    }

    override fun write(value: SlotFrame?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag must come before the payload because read inspects it first.
            buf.put(1)
            FfiConverterTypeSlotFrame.write(value, buf)
        }
    }
}
