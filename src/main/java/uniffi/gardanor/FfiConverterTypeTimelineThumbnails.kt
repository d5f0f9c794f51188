package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred
import com.sun.jna.Pointer

@StabilityInferred(parameters = 1)
public object FfiConverterTypeTimelineThumbnails: FfiConverter<TimelineThumbnails, Pointer> {
    /**
     * Hands out a cloned handle, so the receiver can release it without invalidating this object's
     * own pointer.
     */
    override fun lower(value: TimelineThumbnails): Pointer = value.uniffiClonePointer()

    override fun lift(value: Pointer): TimelineThumbnails = TimelineThumbnails(value)

    override fun read(buf: ByteBuffer): TimelineThumbnails {
        // The Long integer here is the "pointer" to the Rust struct.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Fixed at 8 to match the putLong in write.
     */
    override fun allocationSize(value: TimelineThumbnails) = 8UL

    override fun write(value: TimelineThumbnails, buf: ByteBuffer) {
        // Pointers are written as 8 bytes.
        buf.putLong(lower(value).toLong())
    }
}
