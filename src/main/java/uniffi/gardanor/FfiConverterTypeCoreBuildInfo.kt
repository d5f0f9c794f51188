/*
 * Serializes CoreBuildInfo as the version and target strings followed by the hasMediaEngine and
 * hasVad flags. Read takes them back positionally in that order, so if either side changed its
 * order, the two Strings or the two Booleans would swap silently.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object FfiConverterTypeCoreBuildInfo: FfiConverterRustBuffer<CoreBuildInfo> {
    override fun read(buf: ByteBuffer): CoreBuildInfo {
        return CoreBuildInfo(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * The two strings make this size depend on their contents.
     */
    override fun allocationSize(value: CoreBuildInfo) = (
            FfiConverterString.allocationSize(value.`version`) +
            FfiConverterString.allocationSize(value.`target`) +
            FfiConverterBoolean.allocationSize(value.`hasMediaEngine`) +
            FfiConverterBoolean.allocationSize(value.`hasVad`)
    )

    override fun write(value: CoreBuildInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.`version`, buf)
        FfiConverterString.write(value.`target`, buf)
        FfiConverterBoolean.write(value.`hasMediaEngine`, buf)
        FfiConverterBoolean.write(value.`hasVad`, buf)
    }
}
