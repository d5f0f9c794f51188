/*
 * Passes OverlayScene across the boundary as a native pointer. lower sends the pointer returned by
 * uniffiClonePointer, lift wraps a received pointer in a new OverlayScene, and read and write
 * carry the pointer as an 8-byte long.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

internal object FfiConverterTypeOverlayScene: FfiConverter<OverlayScene, Pointer> {
    override fun lower(value: OverlayScene): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): OverlayScene = OverlayScene(value)

    override fun read(buf: ByteBuffer): OverlayScene {
        // Pointers are always written as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    override fun allocationSize(value: OverlayScene) = 8UL

    override fun write(value: OverlayScene, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
