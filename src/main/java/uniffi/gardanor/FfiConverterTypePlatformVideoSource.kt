/*
 * Converts PlatformVideoSource to and from a byte buffer as six fields in a row: a path string,
 * width, height, a signed rotation, a one-byte transfer value and a wideGamut flag. read passes
 * values to the constructor by position, so read and write must keep the same order as the
 * constructor's parameters.
 */
package uniffi.gardanor

internal object FfiConverterTypePlatformVideoSource: FfiConverterRustBuffer<PlatformVideoSource> {
    override fun read(buf: ByteBuffer): PlatformVideoSource {
        return PlatformVideoSource(
            FfiConverterString.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterUByte.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Only path varies in size. The other fields, with 4-byte ints and a 1-byte UByte and Boolean,
     * add a fixed 3×4 + 1 + 1 = 14 bytes.
     */
    override fun allocationSize(value: PlatformVideoSource) = (
            FfiConverterString.allocationSize(value.`path`) +
            FfiConverterUInt.allocationSize(value.`width`) +
            FfiConverterUInt.allocationSize(value.`height`) +
            FfiConverterInt.allocationSize(value.`rotation`) +
            FfiConverterUByte.allocationSize(value.`transfer`) +
            FfiConverterBoolean.allocationSize(value.`wideGamut`)
    )

    override fun write(value: PlatformVideoSource, buf: ByteBuffer) {
        FfiConverterString.write(value.`path`, buf)
        FfiConverterUInt.write(value.`width`, buf)
        FfiConverterUInt.write(value.`height`, buf)
        FfiConverterInt.write(value.`rotation`, buf)
        FfiConverterUByte.write(value.`transfer`, buf)
        FfiConverterBoolean.write(value.`wideGamut`, buf)
    }
}
