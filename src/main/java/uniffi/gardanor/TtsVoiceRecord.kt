/*
 * Describes one text-to-speech voice by id, display name and category, with an optional preview
 * URL.
 */
package uniffi.gardanor

public data class TtsVoiceRecord (
        public var `voiceId`: kotlin.String,
        public var `name`: kotlin.String,
        public var `category`: kotlin.String,
        public var `previewUrl`: kotlin.String?) {
    public companion object
}
