package uniffi.gardanor

import com.sun.jna.Pointer

public object FfiConverterTypeCanvasMovieEncoder: FfiConverter<CanvasMovieEncoder, Pointer> {

    /**
     * The 8-byte size in allocationSize holds only while a pointer is carried as one long.
     */
    override fun lower(value: CanvasMovieEncoder): Pointer {
        return value.uniffiClonePointer()
    }

    override fun lift(value: Pointer): CanvasMovieEncoder {
        return CanvasMovieEncoder(value)
    }

    override fun read(buf: ByteBuffer): CanvasMovieEncoder {
        // Pointers are stored in the buffer as 8-byte longs.
        return lift(buf.getLong().toPointer())
    }

    /**
     * Always 8, matching the single long that write puts and read takes.
     */
    override fun allocationSize(value: CanvasMovieEncoder) = 8UL

    override fun write(value: CanvasMovieEncoder, buf: ByteBuffer) {
        // Pointers are stored in the buffer as 8-byte longs.
        buf.putLong(lower(value).toLong())
    }
}
