/*
 * Converts a TrackKind to and from a 4-byte integer in a buffer. It stores the ordinal plus one,
 * so the first variant is written as 1 and a read of 0 fails.
 */
package uniffi.gardanor

public object FfiConverterTypeTrackKind: FfiConverterRustBuffer<TrackKind> {
    override fun read(buf: ByteBuffer): TrackKind {
        return try {
            // Variants are encoded with 1-based indices.
            TrackKind.entries[buf.getInt() - 1]
        } catch (e: IndexOutOfBoundsException) {
            throw RuntimeException("invalid enum value, something is very wrong!!", e)
        }
    }

    override fun allocationSize(value: TrackKind): ULong {
        return 4UL
    }

    override fun write(value: TrackKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
