/*
 * Pairs a template id and display name with sample text and a full SubtitleStyleRecord.
 */
package uniffi.gardanor

/**
 * Caption template record.
 */
data class CaptionTemplateRecord(
    var id: String,
    var displayName: String,
    var sampleText: String,
    var style: SubtitleStyleRecord,
) {
    companion object
}
