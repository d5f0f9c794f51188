/*
 * Carries a list of ClipSnapshot across a buffer as an Int count and then each item, with
 * FfiConverterTypeClipSnapshot doing the per-item work.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@OptIn(ExperimentalStdlibApi::class)
@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeClipSnapshot: FfiConverterRustBuffer<List<ClipSnapshot>> {
    override fun read(buf: ByteBuffer): List<ClipSnapshot> {
        val len = buf.getInt()
        return List<ClipSnapshot>(len) {
            FfiConverterTypeClipSnapshot.read(buf)
        }
    }

    override fun allocationSize(value: List<ClipSnapshot>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeClipSnapshot.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ClipSnapshot>, buf: ByteBuffer) {
        // The count goes first because read uses it to know how many items follow; the items are
        // then written in iteration order.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeClipSnapshot.write(it, buf)
        }
    }
}
