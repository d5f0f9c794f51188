/*
 * Converts a SubtitleStyleRecord to and from a ByteBuffer as a flat run of field values, with no
 * names or tags between them. write emits the 36 fields in a fixed order. read consumes them in
 * that same order and rebuilds the record. allocationSize adds up each field's encoded size, so a
 * buffer big enough for write can be prepared first. Each field goes through the converter for its
 * own type, and the three methods share no state; what ties them together is that all three walk
 * the fields in identical order.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
public object FfiConverterTypeSubtitleStyleRecord: FfiConverterRustBuffer<SubtitleStyleRecord> {
    /**
     * Each call reads at the buffer's current position and advances it, so the argument order here
     * is the decoding order. The values reach the constructor by position, so this list must also
     * line up with SubtitleStyleRecord's parameter order.
     */
    override fun read(buf: ByteBuffer): SubtitleStyleRecord {
        // Neighbouring fields of the same type, such as boxWidth and boxHeight, would still
        // compile if swapped here, yet every decoded record would carry their values exchanged;
        // check any edit against write field by field.
        return SubtitleStyleRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterTypeCaptionTextAlign.read(buf),
            FfiConverterTypeCaptionVerticalAlign.read(buf),
            FfiConverterString.read(buf),
            FfiConverterTypeCaptionPosition.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterOptionalDouble.read(buf),
            FfiConverterTypeCaptionAnimation.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterString.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterOptionalUInt.read(buf),
            FfiConverterTypeCaptionWordAnimation.read(buf),
            FfiConverterOptionalSequenceString.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterDouble.read(buf),
            FfiConverterBoolean.read(buf),
            FfiConverterOptionalString.read(buf),
        )
    }

    /**
     * Lists the same fields in the same order as write, so adding or removing a field means
     * changing all three methods together; if this sum falls short of what write emits, a buffer
     * sized from it has too little room.
     */
    override fun allocationSize(value: SubtitleStyleRecord): ULong = (
            FfiConverterString.allocationSize(value.fontFamily) +
            FfiConverterString.allocationSize(value.fontWeight) +
            FfiConverterBoolean.allocationSize(value.isItalic) +
            FfiConverterDouble.allocationSize(value.fontSize) +
            FfiConverterBoolean.allocationSize(value.isUppercase) +
            FfiConverterTypeCaptionTextAlign.allocationSize(value.textAlign) +
            FfiConverterTypeCaptionVerticalAlign.allocationSize(value.verticalAlign) +
            FfiConverterString.allocationSize(value.fontColorHex) +
            FfiConverterTypeCaptionPosition.allocationSize(value.position) +
            FfiConverterOptionalDouble.allocationSize(value.positionX) +
            FfiConverterOptionalDouble.allocationSize(value.positionY) +
            FfiConverterTypeCaptionAnimation.allocationSize(value.animation) +
            FfiConverterDouble.allocationSize(value.cornerRadius) +
            FfiConverterDouble.allocationSize(value.boxWidth) +
            FfiConverterDouble.allocationSize(value.boxHeight) +
            FfiConverterBoolean.allocationSize(value.enableKaraoke) +
            FfiConverterString.allocationSize(value.karaokeColorHex) +
            FfiConverterBoolean.allocationSize(value.boxEnabled) +
            FfiConverterString.allocationSize(value.boxColorHex) +
            FfiConverterDouble.allocationSize(value.boxOpacity) +
            FfiConverterBoolean.allocationSize(value.strokeEnabled) +
            FfiConverterDouble.allocationSize(value.strokeWidth) +
            FfiConverterString.allocationSize(value.strokeColorHex) +
            FfiConverterBoolean.allocationSize(value.shadowEnabled) +
            FfiConverterString.allocationSize(value.shadowColorHex) +
            FfiConverterDouble.allocationSize(value.shadowOffsetX) +
            FfiConverterDouble.allocationSize(value.shadowOffsetY) +
            FfiConverterDouble.allocationSize(value.shadowRadius) +
            FfiConverterDouble.allocationSize(value.shadowOpacity) +
            FfiConverterOptionalUInt.allocationSize(value.wordsPerGroup) +
            FfiConverterTypeCaptionWordAnimation.allocationSize(value.wordAnimation) +
            FfiConverterOptionalSequenceString.allocationSize(value.highlightPaletteHex) +
            FfiConverterDouble.allocationSize(value.letterSpacing) +
            FfiConverterDouble.allocationSize(value.rotationDegrees) +
            FfiConverterBoolean.allocationSize(value.smartPlacement) +
            FfiConverterOptionalString.allocationSize(value.appliedTemplateId)
    )

    /**
     * Writes fields strictly in the order read expects them; inserting a field here but not in
     * read shifts every later value, e.g. a new Boolean before fontSize would make read take that
     * byte as the start of fontSize.
     */
    override fun write(value: SubtitleStyleRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.fontFamily, buf)
        FfiConverterString.write(value.fontWeight, buf)
        FfiConverterBoolean.write(value.isItalic, buf)
        FfiConverterDouble.write(value.fontSize, buf)
        FfiConverterBoolean.write(value.isUppercase, buf)
        FfiConverterTypeCaptionTextAlign.write(value.textAlign, buf)
        FfiConverterTypeCaptionVerticalAlign.write(value.verticalAlign, buf)
        FfiConverterString.write(value.fontColorHex, buf)
        FfiConverterTypeCaptionPosition.write(value.position, buf)
        // positionX and positionY use the optional Double converter rather than
        // FfiConverterDouble, and read must use that same converter at this position or the stream
        // falls out of step.
        FfiConverterOptionalDouble.write(value.positionX, buf)
        FfiConverterOptionalDouble.write(value.positionY, buf)
        FfiConverterTypeCaptionAnimation.write(value.animation, buf)
        FfiConverterDouble.write(value.cornerRadius, buf)
        FfiConverterDouble.write(value.boxWidth, buf)
        FfiConverterDouble.write(value.boxHeight, buf)
        FfiConverterBoolean.write(value.enableKaraoke, buf)
        FfiConverterString.write(value.karaokeColorHex, buf)
        FfiConverterBoolean.write(value.boxEnabled, buf)
        FfiConverterString.write(value.boxColorHex, buf)
        FfiConverterDouble.write(value.boxOpacity, buf)
        FfiConverterBoolean.write(value.strokeEnabled, buf)
        FfiConverterDouble.write(value.strokeWidth, buf)
        FfiConverterString.write(value.strokeColorHex, buf)
        FfiConverterBoolean.write(value.shadowEnabled, buf)
        FfiConverterString.write(value.shadowColorHex, buf)
        FfiConverterDouble.write(value.shadowOffsetX, buf)
        FfiConverterDouble.write(value.shadowOffsetY, buf)
        FfiConverterDouble.write(value.shadowRadius, buf)
        FfiConverterDouble.write(value.shadowOpacity, buf)
        // wordsPerGroup, highlightPaletteHex and appliedTemplateId likewise go through optional
        // converters, each encoded as a single field in this sequence.
        FfiConverterOptionalUInt.write(value.wordsPerGroup, buf)
        FfiConverterTypeCaptionWordAnimation.write(value.wordAnimation, buf)
        FfiConverterOptionalSequenceString.write(value.highlightPaletteHex, buf)
        FfiConverterDouble.write(value.letterSpacing, buf)
        FfiConverterDouble.write(value.rotationDegrees, buf)
        FfiConverterBoolean.write(value.smartPlacement, buf)
        // This is the last field; read stops at the same point, leaving the buffer positioned just
        // past the record.
        FfiConverterOptionalString.write(value.appliedTemplateId, buf)
    }
}
