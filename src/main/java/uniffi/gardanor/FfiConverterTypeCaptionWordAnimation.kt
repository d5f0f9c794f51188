/*
 * Encodes CaptionWordAnimation as one int tag, its ordinal plus one, and read reverses the
 * mapping.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object FfiConverterTypeCaptionWordAnimation: FfiConverterRustBuffer<CaptionWordAnimation> {
    override fun read(buf: ByteBuffer) = try {
        // Tag 1 selects entries[0]. A tag of 0 gives index -1, so it falls into the catch below.
        CaptionWordAnimation.entries[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: CaptionWordAnimation) = 4UL

    override fun write(value: CaptionWordAnimation, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}
