/*
 * Moves a LayoutItemRecord of seventeen fields across a byte buffer. read decodes them one after
 * another and passes them to the constructor by position, write emits the same fields in the same
 * order, and allocationSize adds each field's size. The layout runs three strings, five doubles,
 * two booleans, rampStyle, two more strings, one double and three UInts, so the strings are not
 * grouped together.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeLayoutItemRecord: FfiConverterRustBuffer<LayoutItemRecord> {
    /**
     * Arguments bind by position, so the twelfth and thirteenth values are panelPosition and
     * source, decoded after rampStyle. Changing the order here alone would hand those strings to
     * the wrong parameters.
     */
    override fun read(buf: ByteBuffer): LayoutItemRecord {
        return LayoutItemRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeZoomRampStyle.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
        )
    }

    /**
     * This must be at least the bytes write emits. Six doubles (48), two booleans (2) and three UInts
     * (12) give 62 fixed bytes. Each of the five strings adds a 4-byte length prefix plus 3 bytes per
     * character, and rampStyle is added on top. With all strings empty that is 82 bytes plus
     * rampStyle.
     */
    override fun allocationSize(value: LayoutItemRecord): ULong = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterString.allocationSize(value.`kind`) +
            FfiConverterString.allocationSize(value.`title`) +
            FfiConverterDouble.allocationSize(value.`startTime`) +
            FfiConverterDouble.allocationSize(value.`endTime`) +
            FfiConverterDouble.allocationSize(value.`zoomScale`) +
            FfiConverterDouble.allocationSize(value.`focusX`) +
            FfiConverterDouble.allocationSize(value.`focusY`) +
            FfiConverterBoolean.allocationSize(value.`smoothIn`) +
            FfiConverterBoolean.allocationSize(value.`smoothOut`) +
            FfiConverterTypeZoomRampStyle.allocationSize(value.`rampStyle`) +
            FfiConverterString.allocationSize(value.`panelPosition`) +
            FfiConverterString.allocationSize(value.`source`) +
            FfiConverterDouble.allocationSize(value.`sourceDuration`) +
            FfiConverterUInt.allocationSize(value.`width`) +
            FfiConverterUInt.allocationSize(value.`height`) +
            FfiConverterUInt.allocationSize(value.`fps`)
    )

    override fun write(value: LayoutItemRecord, buf: ByteBuffer) {
        // id and the five doubles also appear in a LayoutEffectRecord, but here kind and title sit
        // between them, so the bytes of the two records do not line up.
        FfiConverterString.write(value.`id`, buf)
        FfiConverterString.write(value.`kind`, buf)
        FfiConverterString.write(value.`title`, buf)
        FfiConverterDouble.write(value.`startTime`, buf)
        FfiConverterDouble.write(value.`endTime`, buf)
        FfiConverterDouble.write(value.`zoomScale`, buf)
        FfiConverterDouble.write(value.`focusX`, buf)
        FfiConverterDouble.write(value.`focusY`, buf)
        FfiConverterBoolean.write(value.`smoothIn`, buf)
        FfiConverterBoolean.write(value.`smoothOut`, buf)
        FfiConverterTypeZoomRampStyle.write(value.`rampStyle`, buf)
        FfiConverterString.write(value.`panelPosition`, buf)
        FfiConverterString.write(value.`source`, buf)
        FfiConverterDouble.write(value.`sourceDuration`, buf)
        // width, height and fps are three UInts in a row, so swapping any two against read, such
        // as a width of 1920 and a height of 1080, would just exchange the values with no error.
        FfiConverterUInt.write(value.`width`, buf)
        FfiConverterUInt.write(value.`height`, buf)
        FfiConverterUInt.write(value.`fps`, buf)
    }
}
