/*
 * Converts a TimelineSnapshot to and from a ByteBuffer. write emits projectId, name, four Doubles
 * and the track list, in that order. read takes them back in the same order and passes them to the
 * constructor by position, and allocationSize sums the sizes of the same seven fields.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterTypeTimelineSnapshot: FfiConverterRustBuffer<TimelineSnapshot> {
    override fun read(buf: ByteBuffer): TimelineSnapshot {
        // The four Doubles duration, frameRate, canvasWidth and canvasHeight cannot be told apart
        // in the stream, so misordering them here compiles but mixes up their values.
        return TimelineSnapshot(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterSequenceTypeTrackSnapshot.read(buf),
        )
    }

    override fun allocationSize(value: TimelineSnapshot): ULong = (
            FfiConverterString.allocationSize(value.`projectId`) +
            FfiConverterString.allocationSize(value.`name`) +
            FfiConverterDouble.allocationSize(value.`duration`) +
            FfiConverterDouble.allocationSize(value.`frameRate`) +
            FfiConverterDouble.allocationSize(value.`canvasWidth`) +
            FfiConverterDouble.allocationSize(value.`canvasHeight`) +
            FfiConverterSequenceTypeTrackSnapshot.allocationSize(value.`tracks`)
    )

    override fun write(value: TimelineSnapshot, buf: ByteBuffer) {
        FfiConverterString.write(value.`projectId`, buf)
        FfiConverterString.write(value.`name`, buf)
        FfiConverterDouble.write(value.`duration`, buf)
        FfiConverterDouble.write(value.`frameRate`, buf)
        FfiConverterDouble.write(value.`canvasWidth`, buf)
        FfiConverterDouble.write(value.`canvasHeight`, buf)
        // The tracks go last and are handled by the sequence converter for TrackSnapshot, which
        // encodes each element in turn.
        FfiConverterSequenceTypeTrackSnapshot.write(value.`tracks`, buf)
    }
}
