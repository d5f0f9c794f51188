/*
 * Moves a LayoutEffectRecord across a byte buffer as an id string, five doubles for startTime,
 * endTime, zoomScale, focusX and focusY, two booleans for smoothIn and smoothOut, and a
 * ZoomRampStyle. read rebuilds the record by passing the decoded values to the constructor by
 * position. write emits the same fields in the same order, and allocationSize totals their sizes.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

/**
 * @suppress
 */
public object FfiConverterTypeLayoutEffectRecord: FfiConverterRustBuffer<LayoutEffectRecord> {
    /**
     * Each read picks up in buf where the previous one stopped, so these nine calls must keep the
     * order write uses.
     */
    override fun read(buf: ByteBuffer): LayoutEffectRecord {
        return LayoutEffectRecord(
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeZoomRampStyle.read(buf),
        )
    }

    /**
     * This must be at least what write emits. The fixed part is five doubles at 8 bytes plus two
     * booleans at 1 byte, 42 bytes, plus the id string and rampStyle.
     */
    override fun allocationSize(value: LayoutEffectRecord): ULong = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterDouble.allocationSize(value.`startTime`) +
            FfiConverterDouble.allocationSize(value.`endTime`) +
            FfiConverterDouble.allocationSize(value.`zoomScale`) +
            FfiConverterDouble.allocationSize(value.`focusX`) +
            FfiConverterDouble.allocationSize(value.`focusY`) +
            FfiConverterBoolean.allocationSize(value.`smoothIn`) +
            FfiConverterBoolean.allocationSize(value.`smoothOut`) +
            FfiConverterTypeZoomRampStyle.allocationSize(value.`rampStyle`)
    )

    override fun write(value: LayoutEffectRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        // The five doubles share one type, so putting them out of order against read raises no
        // error: a startTime of 1.5 and an endTime of 3.0 would simply come back reversed.
        FfiConverterDouble.write(value.`startTime`, buf)
        FfiConverterDouble.write(value.`endTime`, buf)
        FfiConverterDouble.write(value.`zoomScale`, buf)
        FfiConverterDouble.write(value.`focusX`, buf)
        FfiConverterDouble.write(value.`focusY`, buf)
        FfiConverterBoolean.write(value.`smoothIn`, buf)
        FfiConverterBoolean.write(value.`smoothOut`, buf)
        FfiConverterTypeZoomRampStyle.write(value.`rampStyle`, buf)
    }
}
