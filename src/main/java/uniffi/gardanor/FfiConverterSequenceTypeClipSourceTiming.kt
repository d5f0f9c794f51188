/*
 * Reads and writes a list of ClipSourceTiming in a buffer as an Int count followed by the items,
 * each handled by FfiConverterTypeClipSourceTiming.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@OptIn(ExperimentalStdlibApi::class)
@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeClipSourceTiming: FfiConverterRustBuffer<List<ClipSourceTiming>> {
    /**
     * Expects the buffer to be positioned at the count, and leaves it just past the last item, so
     * any later data stays for the caller.
     */
    override fun read(buf: ByteBuffer): List<ClipSourceTiming> {
        val len = buf.getInt()
        return List<ClipSourceTiming>(len) {
            FfiConverterTypeClipSourceTiming.read(buf)
        }
    }

    override fun allocationSize(value: List<ClipSourceTiming>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeClipSourceTiming.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ClipSourceTiming>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeClipSourceTiming.write(it, buf)
        }
    }
}
