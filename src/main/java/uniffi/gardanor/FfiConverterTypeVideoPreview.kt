/*
 * Passes a VideoPreview across the boundary as a raw pointer. lower hands over the pointer from
 * uniffiClonePointer and lift wraps a pointer in a new VideoPreview, while buffers carry it as a
 * 64-bit long.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

public object FfiConverterTypeVideoPreview: FfiConverter<VideoPreview, Pointer> {

    override fun lower(value: VideoPreview): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): VideoPreview = VideoPreview(value)

    override fun read(buf: ByteBuffer): VideoPreview {
        // Pointers are written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    override fun allocationSize(value: VideoPreview) = 8UL

    override fun write(value: VideoPreview, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
