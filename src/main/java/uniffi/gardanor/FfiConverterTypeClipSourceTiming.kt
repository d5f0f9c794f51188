/*
 * Serializes ClipSourceTiming as three Doubles in the order sourceStart, sourceDuration, duration.
 * Read rebuilds it positionally, so the constructor parameters must follow that order, and
 * allocationSize is the sum of the three Double sizes.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object FfiConverterTypeClipSourceTiming: FfiConverterRustBuffer<ClipSourceTiming> {
    override fun read(buf: ByteBuffer): ClipSourceTiming {
        return ClipSourceTiming(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: ClipSourceTiming) = (
            FfiConverterDouble.allocationSize(value.`sourceStart`) +
            FfiConverterDouble.allocationSize(value.`sourceDuration`) +
            FfiConverterDouble.allocationSize(value.`duration`)
    )

    override fun write(value: ClipSourceTiming, buf: ByteBuffer) {
        // This order defines the layout that read at the top expects.
        FfiConverterDouble.write(value.`sourceStart`, buf)
        FfiConverterDouble.write(value.`sourceDuration`, buf)
        FfiConverterDouble.write(value.`duration`, buf)
    }
}
