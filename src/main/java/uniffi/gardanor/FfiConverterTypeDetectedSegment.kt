/*
 * Encodes a DetectedSegment as its start value followed by its end value, and decodes them in that
 * same order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FfiConverterTypeDetectedSegment : FfiConverterRustBuffer<DetectedSegment> {
    /**
     * Reading start before end matches write, and reversing either side would silently swap the
     * segment bounds.
     */
    override fun read(buf: ByteBuffer): DetectedSegment {
        return DetectedSegment(
            FfiConverterDouble.read(buf), 
            FfiConverterDouble.read(buf), 
        )
    }

    override fun allocationSize(value: DetectedSegment) = (
            FfiConverterDouble.allocationSize(value.start) +
            FfiConverterDouble.allocationSize(value.end)
    )

    override fun write(value: DetectedSegment, buf: ByteBuffer) {
            FfiConverterDouble.write(value.start, buf)
            FfiConverterDouble.write(value.end, buf)
    }
}
