/*
 * Encodes and decodes SilenceSettings for the RustBuffer boundary, keeping the same field order in
 * read, write and allocationSize.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

public object FfiConverterTypeSilenceSettings: FfiConverterRustBuffer<SilenceSettings> {
    override fun read(buf: ByteBuffer): SilenceSettings {
        // The first three fields are 4-byte floats and the two paddings are 8-byte doubles, so
        // changing a field's type on only one side shifts every later field.
        return SilenceSettings(
            threshold = FfiConverterFloat.read(buf),
            minSpeechDuration = FfiConverterFloat.read(buf),
            minSilenceDuration = FfiConverterFloat.read(buf),
            leadingPadding = FfiConverterDouble.read(buf),
            trailingPadding = FfiConverterDouble.read(buf),
        )
    }

    /**
     * No field varies in size, so every value takes 3 × 4 + 2 × 8 = 28 bytes.
     */
    override fun allocationSize(value: SilenceSettings) = (
            FfiConverterFloat.allocationSize(value.threshold) +
            FfiConverterFloat.allocationSize(value.minSpeechDuration) +
            FfiConverterFloat.allocationSize(value.minSilenceDuration) +
            FfiConverterDouble.allocationSize(value.leadingPadding) +
            FfiConverterDouble.allocationSize(value.trailingPadding)
    )

    override fun write(value: SilenceSettings, buf: ByteBuffer) {
            FfiConverterFloat.write(value.threshold, buf)
            FfiConverterFloat.write(value.minSpeechDuration, buf)
            FfiConverterFloat.write(value.minSilenceDuration, buf)
            FfiConverterDouble.write(value.leadingPadding, buf)
            FfiConverterDouble.write(value.trailingPadding, buf)
    }
}
