/*
 * Encodes a list of ProjectSummary as a 4-byte signed count, then each element written by
 * FfiConverterTypeProjectSummary in list order. Reading consumes the same layout back.
 */
package uniffi.gardanor

public object FfiConverterSequenceTypeProjectSummary: FfiConverterRustBuffer<List<ProjectSummary>> {
    override fun read(buf: ByteBuffer): List<ProjectSummary> {
        // A negative count makes the List constructor throw instead of returning an empty list.
        val len = buf.getInt()
        return List<ProjectSummary>(len) {
            FfiConverterTypeProjectSummary.read(buf)
        }
    }

    override fun allocationSize(value: List<ProjectSummary>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeProjectSummary.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ProjectSummary>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.forEach {
            FfiConverterTypeProjectSummary.write(it, buf)
        }
    }
}
