/*
 * Serializes a VideoFrame as width and height, a double timestamp and the raw byte data, in that
 * fixed order for both read and write.
 */
package uniffi.gardanor

public object FfiConverterTypeVideoFrame: FfiConverterRustBuffer<VideoFrame> {
    override fun read(buf: ByteBuffer): VideoFrame {
        return VideoFrame(
            FfiConverterUInt.read(buf),
            FfiConverterUInt.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    /**
     * Adding up the same four converters that write uses keeps the reported size in step with what
     * write puts into the buffer.
     */
    override fun allocationSize(value: VideoFrame): ULong = (
            FfiConverterUInt.allocationSize(value.`width`) +
            FfiConverterUInt.allocationSize(value.`height`) +
            FfiConverterDouble.allocationSize(value.`pts`) +
            FfiConverterByteArray.allocationSize(value.`data`)
    )

    override fun write(value: VideoFrame, buf: ByteBuffer) {
            FfiConverterUInt.write(value.`width`, buf)
            FfiConverterUInt.write(value.`height`, buf)
            FfiConverterDouble.write(value.`pts`, buf)
            FfiConverterByteArray.write(value.`data`, buf)
    }
}
