/*
 * Serializes ClipSettingsRecord field by field through the primitive converters. Write emits the
 * eight fields in a fixed order, and read takes them back in that same order and passes them
 * positionally to the constructor. allocationSize adds up each field's size so a buffer can be
 * sized before writing.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
internal object FfiConverterTypeClipSettingsRecord: FfiConverterRustBuffer<ClipSettingsRecord> {
    override fun read(buf: ByteBuffer): ClipSettingsRecord {
        // The arguments are positional, so the constructor's parameter order must match the write
        // order below. Otherwise, two Double fields such as speed and volume would silently swap
        // values.
        return ClipSettingsRecord(
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterInt.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterBoolean.read(buf),
        )
    }

    override fun allocationSize(value: ClipSettingsRecord) = (
            FfiConverterDouble.allocationSize(value.`speed`) +
            FfiConverterDouble.allocationSize(value.`volume`) +
            FfiConverterBoolean.allocationSize(value.`muted`) +
            FfiConverterDouble.allocationSize(value.`fadeIn`) +
            FfiConverterDouble.allocationSize(value.`fadeOut`) +
            FfiConverterInt.allocationSize(value.`rotation`) +
            FfiConverterBoolean.allocationSize(value.`flipHorizontal`) +
            FfiConverterBoolean.allocationSize(value.`flipVertical`)
    )

    override fun write(value: ClipSettingsRecord, buf: ByteBuffer) {
        // Any change to this order must also be made in read and allocationSize.
        FfiConverterDouble.write(value.`speed`, buf)
        FfiConverterDouble.write(value.`volume`, buf)
        FfiConverterBoolean.write(value.`muted`, buf)
        FfiConverterDouble.write(value.`fadeIn`, buf)
        FfiConverterDouble.write(value.`fadeOut`, buf)
        FfiConverterInt.write(value.`rotation`, buf)
        FfiConverterBoolean.write(value.`flipHorizontal`, buf)
        FfiConverterBoolean.write(value.`flipVertical`, buf)
    }
}
