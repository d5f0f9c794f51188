/*
 * Encodes a TimeRange as two Doubles, start then end, and decodes them in that order, so a stream
 * holding 1.5 then 4.0 reads back as start 1.5 and end 4.0.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterTypeTimeRange: FfiConverterRustBuffer<TimeRange> {
    override fun read(buf: ByteBuffer): TimeRange {
        return TimeRange(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    override fun allocationSize(value: TimeRange): ULong = (
            FfiConverterDouble.allocationSize(value.`start`) +
            FfiConverterDouble.allocationSize(value.`end`)
    )

    override fun write(value: TimeRange, buf: ByteBuffer) {
        FfiConverterDouble.write(value.`start`, buf)
        FfiConverterDouble.write(value.`end`, buf)
    }
}
