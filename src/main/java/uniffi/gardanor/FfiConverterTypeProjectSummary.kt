/*
 * Converts a ProjectSummary to and from the flat byte layout of a RustBuffer. read decodes fields
 * in sequence from the buffer's position, write encodes them in the same sequence, and
 * allocationSize reports the bytes to reserve before write. All three must keep one field order,
 * or every later field is decoded from the wrong bytes.
 */
package uniffi.gardanor

import java.nio.ByteBuffer

public object FfiConverterTypeProjectSummary: FfiConverterRustBuffer<ProjectSummary> {
    override fun read(buf: ByteBuffer): ProjectSummary {
        // Named arguments run in the order written, so this list, not the constructor's parameter
        // order, fixes the read order.
        return ProjectSummary(
            id = FfiConverterString.read(buf),
            name = FfiConverterString.read(buf),
            modifiedAtEpoch = FfiConverterLong.read(buf),
            duration = FfiConverterDouble.read(buf),
            clipCount = FfiConverterUInt.read(buf),
            thumbnailSource = FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Each string reserves a 4-byte length plus 3 bytes per character. An absent thumbnailSource still
     * takes a 1-byte tag.
     */
    override fun allocationSize(value: ProjectSummary) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.name) +
            FfiConverterLong.allocationSize(value.modifiedAtEpoch) +
            FfiConverterDouble.allocationSize(value.duration) +
            FfiConverterUInt.allocationSize(value.clipCount) +
            FfiConverterOptionalString.allocationSize(value.thumbnailSource)
    )

    override fun write(value: ProjectSummary, buf: ByteBuffer) {
            FfiConverterString.write(value.id, buf)
            FfiConverterString.write(value.name, buf)
            FfiConverterLong.write(value.modifiedAtEpoch, buf)
            FfiConverterDouble.write(value.duration, buf)
            FfiConverterUInt.write(value.clipCount, buf)
            FfiConverterOptionalString.write(value.thumbnailSource, buf)
    }
}
