/*
 * Serializes ClipSnapshot as a flat run of its eight fields, including a list of ClipSourceTiming
 * values and an optional source path, each handled by its own converter. Read, write and
 * allocationSize must list the fields in the same order, because the buffer has no field markers
 * and read relies on position alone.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object FfiConverterTypeClipSnapshot: FfiConverterRustBuffer<ClipSnapshot> {
    override fun read(buf: ByteBuffer): ClipSnapshot {
        return ClipSnapshot(
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterSequenceTypeClipSourceTiming.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
        )
    }

    /**
     * The id string and the timing sequence vary in length, so the total depends on the snapshot's
     * contents and not only on its type.
     */
    override fun allocationSize(value: ClipSnapshot) = (
            FfiConverterString.allocationSize(value.`id`) +
            FfiConverterDouble.allocationSize(value.`startTime`) +
            FfiConverterDouble.allocationSize(value.`duration`) +
            FfiConverterDouble.allocationSize(value.`trimStartTime`) +
            FfiConverterSequenceTypeClipSourceTiming.allocationSize(value.`sourceTiming`) +
            FfiConverterOptionalString.allocationSize(value.`sourcePath`) +
            FfiConverterDouble.allocationSize(value.`minTrimStart`) +
            FfiConverterDouble.allocationSize(value.`maxTrimEnd`)
    )

    override fun write(value: ClipSnapshot, buf: ByteBuffer) {
        FfiConverterString.write(value.`id`, buf)
        FfiConverterDouble.write(value.`startTime`, buf)
        FfiConverterDouble.write(value.`duration`, buf)
        FfiConverterDouble.write(value.`trimStartTime`, buf)
        FfiConverterSequenceTypeClipSourceTiming.write(value.`sourceTiming`, buf)
        FfiConverterOptionalString.write(value.`sourcePath`, buf)
        FfiConverterDouble.write(value.`minTrimStart`, buf)
        FfiConverterDouble.write(value.`maxTrimEnd`, buf)
    }
}
