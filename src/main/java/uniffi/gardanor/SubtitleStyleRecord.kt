/*
 * Holds one complete caption style as a mutable value record, bundling font, alignment, placement,
 * animation, box, stroke, shadow and karaoke settings, with colours kept as strings.
 */
package uniffi.gardanor

/**
 * As a data class, equality, hashing and copy() cover every constructor property; all are var, so
 * changing a record already used as a map key breaks lookups.
 */
data class SubtitleStyleRecord(
    var fontFamily: String, 
    var fontWeight: String, 
    var isItalic: Boolean, 
    var fontSize: Double, 
    var isUppercase: Boolean, 
    var textAlign: CaptionTextAlign, 
    var verticalAlign: CaptionVerticalAlign, 
    var fontColorHex: String, 
    var position: CaptionPosition, 
    var positionX: Double?, 
    var positionY: Double?, 
    var animation: CaptionAnimation, 
    var cornerRadius: Double, 
    var boxWidth: Double, 
    var boxHeight: Double, 
    var enableKaraoke: Boolean, 
    var karaokeColorHex: String, 
    var boxEnabled: Boolean, 
    var boxColorHex: String, 
    var boxOpacity: Double, 
    var strokeEnabled: Boolean, 
    var strokeWidth: Double, 
    var strokeColorHex: String, 
    var shadowEnabled: Boolean, 
    var shadowColorHex: String, 
    var shadowOffsetX: Double, 
    var shadowOffsetY: Double, 
    var shadowRadius: Double, 
    var shadowOpacity: Double,
    var wordsPerGroup: kotlin.UInt?, 
    var wordAnimation: CaptionWordAnimation, 
    var highlightPaletteHex: List<String>?, 
    var letterSpacing: Double, 
    /** Rotation in degrees. */ 
    var rotationDegrees: Double, 
    var smartPlacement: Boolean, 
    var appliedTemplateId: String?
) {
    /**
     * The empty companion lets extension members be called on the type name itself.
     */
    companion object
}
