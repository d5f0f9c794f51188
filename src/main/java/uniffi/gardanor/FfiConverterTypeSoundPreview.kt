/*
 * Maps SoundPreview to and from a raw JNA pointer, and read and write carry that pointer through a
 * ByteBuffer as one long by way of lift and lower.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

public object FfiConverterTypeSoundPreview: FfiConverter<SoundPreview, Pointer> {
    override fun lower(value: SoundPreview): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): SoundPreview = SoundPreview(value)

    override fun read(buf: ByteBuffer): SoundPreview {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Equals the single long that write puts into the buffer.
     */
    override fun allocationSize(value: SoundPreview) = 8UL

    override fun write(value: SoundPreview, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
