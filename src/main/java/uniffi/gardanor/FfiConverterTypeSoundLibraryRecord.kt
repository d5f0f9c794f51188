/*
 * Serializes a SoundLibraryRecord for the RustBuffer boundary as four strings, a Double and a
 * Boolean, with read, allocationSize and write following one field order.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

public object FfiConverterTypeSoundLibraryRecord: FfiConverterRustBuffer<SoundLibraryRecord> {
    override fun read(buf: ByteBuffer): SoundLibraryRecord {
        // Each string is length-prefixed, so each read consumes its own length first, and the
        // Double starts only after all four strings. A string written in a different position
        // misaligns every later field.
        return SoundLibraryRecord(
            id = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            category = FfiConverterString.read(buf),
            description = FfiConverterString.read(buf),
            duration = FfiConverterDouble.read(buf),
            available = FfiConverterBoolean.read(buf),
        )
    }

    /**
     * Example: with id "a", name "b", category "c" and description "d", each string reserves
     * 4 + 3 = 7 bytes, so the strings take 4 × 7 = 28 bytes, and the total is 28 + 8 + 1 = 37.
     */
    override fun allocationSize(value: SoundLibraryRecord) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterString.allocationSize(value.category) +
            FfiConverterString.allocationSize(value.description) +
            FfiConverterDouble.allocationSize(value.duration) +
            FfiConverterBoolean.allocationSize(value.available)
    )

    /**
     * write needs at least allocationSize bytes left in the buffer. The string sizes there are
     * upper bounds, so the actual output can be shorter.
     */
    override fun write(value: SoundLibraryRecord, buf: ByteBuffer) {
            FfiConverterString.write(value.id, buf)
            FfiConverterString.write(value.name, buf)
            FfiConverterString.write(value.category, buf)
            FfiConverterString.write(value.description, buf)
            FfiConverterDouble.write(value.duration, buf)
            FfiConverterBoolean.write(value.available, buf)
    }
}
