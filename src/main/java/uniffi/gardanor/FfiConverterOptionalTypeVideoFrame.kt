/*
 * Lets a possibly missing VideoFrame be placed in or taken from a buffer by prefixing a one-byte
 * flag to FfiConverterTypeVideoFrame's encoding, which is skipped entirely for null.
 */
package uniffi.gardanor

public object FfiConverterOptionalTypeVideoFrame: FfiConverterRustBuffer<VideoFrame?> {
    override fun read(buf: ByteBuffer): VideoFrame? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // The flag byte is already consumed, so the frame is read from the next position.
        return FfiConverterTypeVideoFrame.read(buf)
    }

    override fun allocationSize(value: VideoFrame?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeVideoFrame.allocationSize(value)
        }
    }

    override fun write(value: VideoFrame?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeVideoFrame.write(value, buf)
        }
    }
}
