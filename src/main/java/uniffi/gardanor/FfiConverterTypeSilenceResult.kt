/*
 * Moves a SilenceResult across the RustBuffer boundary as a sequence of detected segments followed
 * by six numeric fields. read and write use one fixed order, and allocationSize sums each field's
 * share to size the buffer before write.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

public object FfiConverterTypeSilenceResult: FfiConverterRustBuffer<SilenceResult> {
    override fun read(buf: ByteBuffer): SilenceResult {
        return SilenceResult(
            speechSegments = FfiConverterSequenceTypeDetectedSegment.read(buf),
            originalDuration = FfiConverterDouble.read(buf),
            newDuration = FfiConverterDouble.read(buf),
            removedDuration = FfiConverterDouble.read(buf),
            clipCount = FfiConverterUInt.read(buf),
            medianHeadLatencyMs = FfiConverterDouble.read(buf),
            medianTailLatencyMs = FfiConverterDouble.read(buf),
        )
    }

    /**
     * Only the segment sequence varies in size. The rest is fixed at 5 doubles × 8 plus one 4-byte
     * UInt, which is 44 bytes, so the total is 44 plus the sequence's own size.
     */
    override fun allocationSize(value: SilenceResult) = (
            FfiConverterSequenceTypeDetectedSegment.allocationSize(value.speechSegments) +
            FfiConverterDouble.allocationSize(value.originalDuration) +
            FfiConverterDouble.allocationSize(value.newDuration) +
            FfiConverterDouble.allocationSize(value.removedDuration) +
            FfiConverterUInt.allocationSize(value.clipCount) +
            FfiConverterDouble.allocationSize(value.medianHeadLatencyMs) +
            FfiConverterDouble.allocationSize(value.medianTailLatencyMs)
    )

    override fun write(value: SilenceResult, buf: ByteBuffer) {
            // The sequence goes first, so its encoded length decides where the numeric fields
            // start on the reading side.
            FfiConverterSequenceTypeDetectedSegment.write(value.speechSegments, buf)
            FfiConverterDouble.write(value.originalDuration, buf)
            FfiConverterDouble.write(value.newDuration, buf)
            FfiConverterDouble.write(value.removedDuration, buf)
            FfiConverterUInt.write(value.clipCount, buf)
            FfiConverterDouble.write(value.medianHeadLatencyMs, buf)
            FfiConverterDouble.write(value.medianTailLatencyMs, buf)
    }
}
