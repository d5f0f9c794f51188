/*
 * Encodes ExportOptions as width, height, frame rate, video bitrate and two flags for audio and
 * subtitles, and decodes them in the same sequence.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FfiConverterTypeExportOptions : FfiConverterRustBuffer<ExportOptions> {
    override fun read(buf: ByteBuffer): ExportOptions {
        // Three fields share the UInt converter and two share the Boolean one. Only the
        // constructor's parameter order keeps width, height and bitrate, or the two flags, from
        // being mixed up.
        return ExportOptions(
            FfiConverterUInt.read(buf), 
            FfiConverterUInt.read(buf), 
            FfiConverterDouble.read(buf), 
            FfiConverterUInt.read(buf), 
            FfiConverterBoolean.read(buf), 
            FfiConverterBoolean.read(buf), 
        )
    }

    override fun allocationSize(value: ExportOptions) = (
            FfiConverterUInt.allocationSize(value.width) +
            FfiConverterUInt.allocationSize(value.height) +
            FfiConverterDouble.allocationSize(value.frameRate) +
            FfiConverterUInt.allocationSize(value.videoBitrate) +
            FfiConverterBoolean.allocationSize(value.includeAudio) +
            FfiConverterBoolean.allocationSize(value.burnSubtitles)
    )

    /**
     * The order here mirrors read exactly.
     */
    override fun write(value: ExportOptions, buf: ByteBuffer) {
            FfiConverterUInt.write(value.width, buf)
            FfiConverterUInt.write(value.height, buf)
            FfiConverterDouble.write(value.frameRate, buf)
            FfiConverterUInt.write(value.videoBitrate, buf)
            FfiConverterBoolean.write(value.includeAudio, buf)
            FfiConverterBoolean.write(value.burnSubtitles, buf)
    }
}
