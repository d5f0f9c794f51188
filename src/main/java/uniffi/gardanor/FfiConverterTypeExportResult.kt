/*
 * Converts an ExportResult, made of path, duration, frame count, width, height and byte count, to
 * and from a shared buffer in a fixed field order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FfiConverterTypeExportResult : FfiConverterRustBuffer<ExportResult> {
    override fun read(buf: ByteBuffer): ExportResult {
        // Frames, width and height all use the UInt converter, so a mismatch between this order,
        // the constructor's parameters and write would go unnoticed while decoding.
        return ExportResult(
            FfiConverterString.read(buf), 
            FfiConverterDouble.read(buf), 
            FfiConverterUInt.read(buf), 
            FfiConverterUInt.read(buf), 
            FfiConverterUInt.read(buf), 
            FfiConverterULong.read(buf), 
        )
    }

    override fun allocationSize(value: ExportResult) = (
            FfiConverterString.allocationSize(value.path) +
            FfiConverterDouble.allocationSize(value.duration) +
            FfiConverterUInt.allocationSize(value.frames) +
            FfiConverterUInt.allocationSize(value.width) +
            FfiConverterUInt.allocationSize(value.height) +
            FfiConverterULong.allocationSize(value.bytes)
    )

    /**
     * The byte count goes last and uses the ULong converter, unlike the UInt fields before it.
     */
    override fun write(value: ExportResult, buf: ByteBuffer) {
            FfiConverterString.write(value.path, buf)
            FfiConverterDouble.write(value.duration, buf)
            FfiConverterUInt.write(value.frames, buf)
            FfiConverterUInt.write(value.width, buf)
            FfiConverterUInt.write(value.height, buf)
            FfiConverterULong.write(value.bytes, buf)
    }
}
