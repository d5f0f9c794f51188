/*
 * Passes a BackgroundScene across the boundary as a native pointer instead of copying its
 * contents. lower hands over a cloned pointer, and lift wraps a pointer in a new BackgroundScene.
 */
package uniffi.gardanor

import com.sun.jna.Pointer

public object FfiConverterTypeBackgroundScene: FfiConverter<BackgroundScene, Pointer> {
    override fun lower(value: BackgroundScene): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): BackgroundScene = BackgroundScene(value)

    override fun read(buf: ByteBuffer): BackgroundScene {
        // Pointers are always read as 8 bytes.
        return lift(buf.getLong().toPointer())
    }

    /**
     * This matches the single Long that write puts and read takes.
     */
    override fun allocationSize(value: BackgroundScene) = 8UL

    override fun write(value: BackgroundScene, buf: ByteBuffer) {
        // Pointers are always written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
