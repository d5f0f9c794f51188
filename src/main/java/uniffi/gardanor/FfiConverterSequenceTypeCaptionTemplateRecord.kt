/*
 * Encodes and decodes a list of CaptionTemplateRecord as an Int count followed by the items in
 * order, passing each item to FfiConverterTypeCaptionTemplateRecord. Write and read must keep the
 * same layout.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@OptIn(ExperimentalStdlibApi::class)
@StabilityInferred(parameters = 1)
public object FfiConverterSequenceTypeCaptionTemplateRecord: FfiConverterRustBuffer<List<CaptionTemplateRecord>> {
    override fun read(buf: ByteBuffer): List<CaptionTemplateRecord> {
        val len = buf.getInt()
        return List<CaptionTemplateRecord>(len) {
            FfiConverterTypeCaptionTemplateRecord.read(buf)
        }
    }

    /**
     * Three items of 5 bytes each give 4 + 15 = 19 bytes, where the 4 covers the count.
     */
    override fun allocationSize(value: List<CaptionTemplateRecord>): ULong {
        val sizeForLength = 4UL
        val sizeForItems = value.sumOf { FfiConverterTypeCaptionTemplateRecord.allocationSize(it) }
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<CaptionTemplateRecord>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeCaptionTemplateRecord.write(it, buf)
        }
    }
}
